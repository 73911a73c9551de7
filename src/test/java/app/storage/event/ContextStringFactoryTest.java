/*
 * Checks under Robolectric that the object ContextStringFactory.create builds from a context
 * supplier yields the application's package name when get is called.
 */
package app.storage.event;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContextStringFactoryTest {

    @Test
    public void providesThePackageName() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.ZALVATO.WeddingFlowerCrownPhoto", ContextStringFactory.create(() -> context).get());
    }
}
