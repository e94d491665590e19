/*
 * Opens category 3 from the grid as a list of its three children and reads the second child's
 * first page. It then steps back by the right soft key to the list and then to the grid.
 */
package WelriRex;

import static org.junit.Assert.*;

import java.util.Vector;

import MeltaNia.GForm;
import MeltaNia.GList;
import MeltaNia.GridList;

import org.junit.Test;

public class SubListTest
{
	@Test
	public void prayerListsItsChildrenAndOpensTheirTexts() throws Exception
	{
		Phone.start(240, 320, "memory");
		Phone.keys(Phone.RIGHT, Phone.RIGHT, Phone.FIRE);
		GList list = (GList) Phone.waitFor(GList.class);
		Vector rows = (Vector) Phone.get(list, "Items");
		assertEquals(3, rows.size());
		assertEquals("\u0623\u0630\u0643\u0627\u0631 \u0627\u0644\u0623\u0630\u0627\u0646", rows.elementAt(1));
		// DOWN stops at the last row, 2, so three DOWNs and one UP land on 1.
		Phone.keys(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.UP);
		assertEquals(1, list.getSelectedIndex());

		Phone.keys(Phone.FIRE);
		GForm form = (GForm) Phone.waitFor(GForm.class);
		assertTrue(form.getFullString().startsWith(Phone.text("/Data/3-2-1.txt").trim().substring(0, 20)));
		Phone.keys(Phone.RIGHT_SOFT);
		Phone.waitFor(GList.class);
		Phone.keys(Phone.RIGHT_SOFT);
		Phone.waitFor(GridList.class);
	}
}
