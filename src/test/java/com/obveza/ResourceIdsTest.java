/*
 * Walks every nested class of R by reflection, looks each field up by name and type in the running
 * app's resources, and requires the runtime id to equal the field's constant.
 */
package com.obveza;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every resource that exists has the id that the committed R.java gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

	@Test
	public void existingResourcesKeepTheIdsOfRJava() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int found = 0;
		for (Class<?> type : R.class.getClasses()) {
			// styleable holds int arrays and attribute indices rather than resource ids, so getInt
			// would fail on them.
			if (type.getSimpleName().equals("styleable")) continue;
			for (Field field : type.getFields()) {
				int actual = res.getIdentifier(field.getName(), type.getSimpleName(), "com.obveza");
				// getIdentifier returns 0 when no resource has that name, so such fields are
				// skipped.
				if (actual != 0) {
					assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null), actual);
					found++;
				}
			}
		}
		// Keeps the test from passing with nothing compared.
		assertTrue(found > 0);
	}
}
