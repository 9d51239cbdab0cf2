// Stand-in for the Inneractive SDK's video content controller: the video part of a fullscreen unit.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController {
}
