package callback;

// Where the install referrer goes.
public interface ReferrerCallback {
}
