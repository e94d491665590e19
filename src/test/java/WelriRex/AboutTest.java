/*
 * Opens the about screen from the options menu and checks the GForm's about flag and its
 * description lines, with each Arabic label run through ArabicUtils.ArabicString as the app stores
 * it.
 */
package WelriRex;

import static org.junit.Assert.*;

import MeltaNia.ArabicUtils;
import MeltaNia.GForm;

import org.junit.Test;

public class AboutTest
{
	@Test
	public void optionsRowFourShowsNameVersionAndBuild() throws Exception
	{
		Phone.start(240, 320, "memory");
		// UP from the freshly opened menu wraps to the last row, 4.
		Phone.keys(Phone.LEFT_SOFT, Phone.UP, Phone.FIRE);
		GForm form = (GForm) Phone.waitFor(GForm.class);
		assertEquals(Boolean.TRUE, Phone.get(form, "ABOUT"));
		String[] lines = (String[]) Phone.get(form, "des");
		assertEquals(ArabicUtils.ArabicString("\u0628\u0631\u0646\u0627\u0645\u062c \u062a\u0630\u0643\u0631\u0629"), lines[0]);
		assertEquals("1.0" + ArabicUtils.ArabicString("\u0627\u0644\u0625\u0635\u062f\u0627\u0631"), lines[1]);
		assertEquals("0" + ArabicUtils.ArabicString("\u0627\u0644\u0625\u0646\u0634\u0627\u0621"), lines[2]);
		assertEquals("\u00a9Example Labs 2008", lines[4]);
	}
}
