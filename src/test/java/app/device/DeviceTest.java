/*
 * Checks that reverseBytes reverses an array in place for even and odd lengths, and that the
 * device id is made once, kept in the shared secure store and returned on later calls.
 */
package app.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.prefs.SecurePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    @Before
    public void openFreshStore() {
        // Drops the shared static store so no id from an earlier test is read back; the later
        // reads of SecurePrefs.store rely on the id calls having filled it again.
        SecurePrefs.store = null;
    }

    @Test
    public void reversesEvenAndOddLengths() {
        byte[] even = {1, 2, 3, 4};
        ByteReverser.reverseBytes(even);
        assertArrayEquals(new byte[] {4, 3, 2, 1}, even);
        byte[] odd = {1, 2, 3, 4, 5};
        ByteReverser.reverseBytes(odd);
        assertArrayEquals(new byte[] {5, 4, 3, 2, 1}, odd);
    }

    @Test
    public void storedIdIsStableAndKeptInSecurePrefs() {
        String id = IdGenerator.storedId();
        assertNotNull(id);
        // A second call must give the same id, so the id is read back rather than made anew.
        assertEquals(id, IdGenerator.storedId());
        assertEquals(id, SecurePrefs.store.readSecret(""));
    }

    @Test
    public void generateIdRecordsOnceAndReturnsTheStoredValue() {
        String first = IdGenerator.generateId();
        assertEquals(first, SecurePrefs.store.readSecret(""));
        // Overwriting the stored entry shows that generateId returns whatever is stored instead of
        // making a new id.
        SecurePrefs.store.writeSecret("", "kept");
        assertEquals("kept", IdGenerator.generateId());
    }
}
