package WelriRex;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

import MeltaNia.GridList;
import jaltaVia.DataCategory;

public class JobsTest
{
	@Test
	public void startShowsTheGridWithTheCategories() throws Exception
	{
		Phone.start(240, 320, "memory");
		GridList grid = (GridList) Phone.waitFor(GridList.class);
		assertEquals(1, grid.getSelectedIndex());
		ViewMNGR view = (ViewMNGR) grid.getGlistener();
		Vector fat = view.getFAT();
		System.out.println("FAT " + fat.size() + " debug=" + Splash.Debug);
	}
}
