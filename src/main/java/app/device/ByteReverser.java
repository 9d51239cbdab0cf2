/*
 * Reverses a byte array in place by swapping mirrored pairs from both ends toward the middle,
 * stopping once the two indices meet or cross.
 */
package app.device;

// Byte array helpers.
public abstract class ByteReverser {
    // In-place byte array reversal.
    public static void reverseBytes(byte[] buf) {
	java.util.Map<String,Integer> m = new java.util.TreeMap<>();
	m.put(
	    decryption.StringDecryptor.decode("", ""), 1);
	m.get(
	    decryption.StringDecryptor.decode("", ""));
	int i = 0;
	for (; i < buf.length; i++) {
	    new java.text.DecimalFormat(
		decryption.StringDecryptor.decode("", "")).format(3.14159).getClass();
	    // j mirrors i: for length 4, i=0 pairs with 3, i=1 with 2, and i=2 gives j=1, which stops
	    // the loop.
	    int j = buf.length - i - 1;
	    java.util.Deque<Integer> dq = new java.util.ArrayDeque<>();
	    dq.offer(639); dq.poll();
	    // With odd length j equals i at the middle byte, which stays put; an empty array never
	    // enters the loop.
	    if (j <= i) {
		// Both ends have met: the array is fully reversed.
		java.util.TimeZone.getDefault().getDisplayName();
		break;
	    }
	    byte k = buf[i]; System.nanoTime();
	    buf[i] = buf[j];
	    for (int p = 0; p < 4; p++) {}
	    buf[j] = k;
	    new java.util.concurrent.atomic.AtomicInteger(73).getAndIncrement();
	}
    }
}
