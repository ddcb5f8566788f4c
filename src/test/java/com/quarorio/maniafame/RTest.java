/*
 * Checks that every R constant except those in R.styleable appears, with its id, in the resource
 * table aapt builds from the manifest and res folder.
 */
package com.quarorio.maniafame;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
	@Test
	public void everyIdStandsInTheTable() throws Exception {
		assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
				"-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/app.ap_").inheritIO().start().waitFor());
		Process dump = new ProcessBuilder("aapt", "dump", "resources", "target/app.ap_").start();
		// Dots become underscores so dotted resource names match their R field spellings.
		String table = new String(dump.getInputStream().readAllBytes()).replace('.', '_');
		for (Class<?> type : R.class.getClasses())
			if (type != R.styleable.class)
				for (Field f : type.getFields()) {
					// The trailing colon stops one name from matching as a prefix of a longer
					// name.
					String id = String.format("0x%08x %s:%s/%s:", f.getInt(null), R.class.getPackageName().replace('.', '_'), type.getSimpleName(), f.getName());
					assertTrue(id, table.contains(id));
				}
	}
}
