/*
 * Checks the start state: a grid of five icons with header and footer and icon 1 selected, and an
 * empty Splash.Debug. It also checks for eight categories, the first five top-level with IDs 1 to
 * 5, and the Arabic portrait image folder.
 */
package WelriRex;

import static org.junit.Assert.*;

import java.util.Vector;

import jaltaVia.DataCategory;
import MeltaNia.GridList;

import org.junit.Test;

public class StartTest
{
	@Test
	public void startShowsTheGridWithTheCategories() throws Exception
	{
		Phone.start(240, 320, "memory");
		GridList grid = (GridList) Phone.waitFor(GridList.class);
		assertEquals(1, grid.getSelectedIndex());
		assertEquals(5, ((Vector) Phone.get(grid, "GridIcons")).size());
		assertNotNull(grid.getHeader());
		assertNotNull(grid.getFooter());
		assertEquals("", Splash.Debug);
		Vector fat = Phone.view().getFAT();
		assertEquals(8, fat.size());
		for (int i = 0; i < 5; i++)
		{
			DataCategory c = (DataCategory) fat.elementAt(i);
			assertEquals(i + 1, c.ID);
			assertEquals(0, c.parentID);
		}
		assertEquals("/Res/QVGA/portraite/AR", Phone.get(Phone.view(), "ImagesFolderPath"));
	}
}
