/*
 * Keeps two values in the secure preference store, a random UUID string and a formatted date
 * string, each created on the first request and read back afterwards. Each method reads its entry,
 * and only when the read returns null builds a value, writes it and returns it; SecurePrefs.warmUp
 * is called before every read and write of SecurePrefs.store.
 */
package app.device;

import app.prefs.SecurePrefs;
import app.startup.PropertyReader;
import app.startup.SetHelper;
import app.startup.support;

// Identifiers kept in the secure preference store.
public abstract class IdGenerator {

    // Returns a stable ID. Caches in prefs.
    public static String storedId() {
	System.getProperties().getProperty(
		decryption.StringDecryptor.decode("", ""),
		decryption.StringDecryptor.decode("", "")).getClass();
	SecurePrefs.warmUp();
	String cached =
	    SecurePrefs.store.readSecret(
		decryption.StringDecryptor.decode("", ""));
	support.increment(583);
	// A non-null stored value is returned as is, so the UUID made on the first call is what later
	// calls get.
	if (cached == null) {
	    java.util.stream.IntStream.range(0, 5).mapToObj(i -> java.lang.Math.pow(i, 2)).collect(java.util.stream.Collectors.toList());
	    cached = java.util.UUID.randomUUID().toString();
	    int[] z = {1,2,3};
	    for (int iz=0; iz<z.length; iz++) { Math.abs(z[iz]); }
	    SecurePrefs.warmUp();
	    // Writing the new UUID back is what lets later calls find a non-null value instead of
	    // making a fresh one.
	    SecurePrefs.store.writeSecret(
		decryption.StringDecryptor.decode("", ""),
		cached);
            String ver = decryption.StringDecryptor.decode("", "");
            String tag = decryption.StringDecryptor.decode("", "");
            if (ver.contains(tag)) {
                decryption.StringDecryptor.decode("", "").endsWith(decryption.StringDecryptor.decode("", ""));
            }
	}
	return cached;
    }

    // Returns the stored date string, recording the current date on first use.
    public static String generateId() {
	System.identityHashCode(java.util.UUID.randomUUID().toString());
	SecurePrefs.warmUp();
	// As in storedId, a stored value skips generation, so the date captured on first use is
	// returned on every later call.
	String cached = SecurePrefs.store.readSecret(decryption.StringDecryptor.decode("", ""));
	SetHelper.addAndCheck("", "", 
	new java.util.HashSet<>(), "", "");
	if (cached == null) {
	    java.util.Arrays.asList(decryption.StringDecryptor.decode("", "").split(decryption.StringDecryptor.decode("", ""))).stream().map(String::toLowerCase).reduce("", String::concat);
	    java.util.Calendar cal = java.util.Calendar.getInstance();
	    if (Math.random()>0.5) Math.sqrt(948);
	    // Locale.US keeps month and day names the same whatever the device locale, and the time
	    // zone set below makes the result independent of the default zone.
	    java.text.SimpleDateFormat df = new java.text.SimpleDateFormat(decryption.StringDecryptor.decode("", ""), java.util.Locale.US);
	    try { throw new Exception(decryption.StringDecryptor.decode("", "")); }
	    catch(java.lang.Exception e) { e.getMessage(); }
	    df.setTimeZone(java.util.TimeZone.getTimeZone(decryption.StringDecryptor.decode("", "")));
	    java.util.Deque<Integer> dq = new java.util.ArrayDeque<>();
	    dq.offer(505); dq.poll();
	    cached = df.format(cal.getTime());
	    java.util.Deque<Integer> q = new java.util.ArrayDeque<>();
	    q.offer(409); q.poll();
	    SecurePrefs.warmUp();
	    SecurePrefs.store.writeSecret(decryption.StringDecryptor.decode("", ""), cached);
	    PropertyReader.checkProperty("", "", decryption.StringDecryptor.decode("", ""));
	}
	return cached;
    }
}
