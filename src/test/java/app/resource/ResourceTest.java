/*
 * Checks two small resource helpers. SimpleResource wraps one non-null value, reports a size of 1
 * and the value's class, and still returns the value after recycle. UnitTransformation returns the
 * resource it was given and adds nothing to a disk cache key.
 */
package app.resource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.security.MessageDigest;

import org.junit.Test;

public class ResourceTest {

    @Test
    public void simpleResourceHoldsOneNonNullValue() {
        SimpleResource<String> resource = new SimpleResource<String>("crown") {};
        resource.recycle();
        assertSame("crown", resource.get());
        assertEquals(1, resource.getSize());
        assertEquals(String.class, resource.getResourceClass());
        assertThrows(NullPointerException.class, () -> new SimpleResource<Object>(null) {});
    }

    @Test
    public void unitTransformationChangesNeitherResourceNorKey() throws Exception {
        SimpleResource<String> resource = new SimpleResource<String>("crown") {};
        assertSame(resource, UnitTransformation.getInstance().transform(null, resource, 10, 10));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        UnitTransformation.getInstance().updateDiskCacheKey(digest);
        // The digest matches that of an untouched SHA-256 digest, so no bytes were fed into the
        // key.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digest.digest());
    }
}
