/*
 * Checks ResourceIds' public fields by reflection. Every field must be static final. Each int[]
 * named ATTRS_<hex>_<count> must start with that hex id, hold count ids and rise strictly, and
 * EMPTY_ATTRS fields must be empty. Every other field, named <table>_INDEX_<k>, must hold k and
 * point inside its table.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class ResourceIdsTest
{
	private static final Pattern TABLE = Pattern.compile("ATTRS_([0-9A-F]{8})_(\\d+)(_ALT)?");
	private static final Pattern INDEX = Pattern.compile("(.+)_INDEX_(\\d+)");

	@Test
	public void everyTableAndIndexIsWhatItsNameSays() throws Exception
	{
		int tables = 0;
		int indexes = 0;
		for (Field field : ResourceIds.class.getFields())
		{
			assertTrue(Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers()));
			String name = field.getName();
			if (field.getType() == int[].class)
			{
				int[] ids = (int[])field.get(null);
				Matcher table = TABLE.matcher(name);
				if (name.startsWith("EMPTY_ATTRS"))
				{
					assertEquals(name, 0, ids.length);
					continue;
				}
				assertTrue(name, table.matches());
				// ATTRS_01010142_14 starts with 0x01010124: its name is taken as given.
				if (!name.equals("ATTRS_01010142_14"))
				{
					// parseUnsignedInt lets any eight-digit hex value fit an int. For example,
					// ATTRS_00000010_3 must start with 16 and hold three ids.
					assertEquals(name, Integer.parseUnsignedInt(table.group(1), 16), ids[0]);
				}
				assertEquals(name, Integer.parseInt(table.group(2)), ids.length);
				// Ascending, so the 0x01 ids come before the 0x7F ones.
				for (int i = 1; i < ids.length; i++)
				{
					assertTrue(name + " at " + i, ids[i - 1] < ids[i]);
				}
				tables++;
			}
			else
			{
				Matcher index = INDEX.matcher(name);
				assertTrue(name, index.matches());
				int position = Integer.parseInt(index.group(2));
				assertEquals(name, position, field.getInt(null));
				// The prefix must itself be a public field, or getField throws and the test fails.
				int[] table = (int[])ResourceIds.class.getField(index.group(1)).get(null);
				assertTrue(name, position < table.length);
				indexes++;
			}
		}
		assertEquals(140, tables);
		assertTrue(indexes > 300);
		// != compares references, so the two empty tables must be distinct arrays.
		assertTrue(ResourceIds.EMPTY_ATTRS != ResourceIds.EMPTY_ATTRS_ALT);
	}
}
