/*
 * Checks the text helpers one rule at a time: Windows1256 against the platform's windows-1256
 * decoder, LineEnumeration's breaks, ArabicUtils' letter forms, its diacritic flag and width, and
 * reverseString's runs. The tests share one Font, fetched once after Phone.start.
 */
package MeltaNia;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

import WelriRex.Phone;

public class TextRulesTest
{
	static Font font;

	@BeforeClass
	public static void start() throws Exception
	{
		Phone.start(240, 320, "memory");
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	}

	@Test
	public void windows1256DecodesBothHalvesOfTheTable() throws Exception
	{
		assertEquals('A', Windows1256.resolve((byte) 0x41));
		assertEquals('\u0627', Windows1256.resolve((byte) 0xC7));
		assertEquals('\u0644', Windows1256.resolve((byte) 0xE1));
		assertEquals('\u20AC', Windows1256.resolve((byte) 0x80));
		assertEquals('\u060C', Windows1256.resolve((byte) 0xA1));
		byte[] all = new byte[256];
		for (int b = 0; b < 256; b++)
			all[b] = (byte) b;
		// All 256 bytes at once, so the table must match the platform charset in every entry.
		assertEquals(new String(all, "windows-1256"), Windows1256.resolve(all));
	}

	static Vector lines(String text, int width)
	{
		Vector lines = new Vector();
		// With the cap of 50 lines, an enumeration that stopped advancing fails the test instead
		// of looping forever.
		for (LineEnumeration e = new LineEnumeration(font, text, width); e.hasMoreElements() && lines.size() < 50;)
			lines.addElement(e.nextElement());
		return lines;
	}

	@Test
	public void linesBreakBetweenWordsAtNewLinesAndInsideLongWords()
	{
		int width = font.stringWidth("aaa bbb");
		// The break falls after "aaa bbb" because "aaa bbb " is wider than the limit, and both
		// spaces after it are dropped.
		Vector wrapped = lines("aaa bbb  bbb aaa aaa", width);
		assertEquals("[aaa bbb, bbb aaa, aaa]", wrapped.toString());
		for (int i = 0; i < wrapped.size(); i++)
			assertTrue(font.stringWidth((String) wrapped.elementAt(i)) <= width);
		assertEquals("[aaa, , bbb, ccc]", lines("aaa\n\nbbb\r\nccc", 240).toString());
		// The ten x's are wider than a line, so they are cut 4, 4, 2.
		assertEquals("[aa, xxxx, xxxx, xx]", lines("aa xxxxxxxxxx", font.stringWidth("xxxx")).toString());
		// Width 1 fits nothing, yet each line still takes one character.
		assertEquals("[a, b]", lines("ab", 1).toString());
	}

	@Test
	public void lettersTakeTheFormOfTheirPlaceInTheWord()
	{
		// beh yeh teh: initial, medial, final
		assertEquals("\uFE91\uFEF4\uFE96", ArabicUtils.ArabicString("\u0628\u064A\u062A"));
		// alone, and parted by a space, a hamza or a right-joining dal; tatweel joins and stays
		assertEquals("\uFE8F \uFE8F\uFE80\uFE8F", ArabicUtils.ArabicString("\u0628 \u0628\u0621\u0628"));
		// Beh before dal is initial (0xFE8F + 2) and dal is final (0xFEA9 + 1). The beh after the
		// dal is isolated because dal does not join forward.
		assertEquals("\uFE91\uFEAA\uFE8F \uFE91\u0640", ArabicUtils.ArabicString("\u0628\u062F\u0628 \u0628\u0640"));
		// lam-alef: isolated, final, and with hamza below
		assertEquals("\uFEFB", ArabicUtils.ArabicString("\u0644\u0627"));
		assertEquals("\uFE91\uFEFC\uFE8F", ArabicUtils.ArabicString("\u0628\u0644\u0627\u0628"));
		// Alef with hamza below is index 2 in LAM_ALEF, so the result is 0xFEF5 + 2 * 2 = 0xFEF9.
		assertEquals("\uFEF9", ArabicUtils.ArabicString("\u0644\u0625"));
	}

	@Test
	public void diacriticsAreSkippedFlaggedAndWeightless()
	{
		// containsDiac is static and ArabicString only sets it, so it is cleared before and after
		// these checks.
		ArabicUtils.containsDiac = false;
		ArabicUtils.ArabicString("\u0628\u064A\u062A");
		assertFalse(ArabicUtils.containsDiac);
		// The beh stays initial because neighbour skips the mark between it and the yeh.
		assertEquals("\uFE91\u064E\uFEF4\u0652\uFE96", ArabicUtils.ArabicString("\u0628\u064E\u064A\u0652\u062A"));
		assertTrue(ArabicUtils.containsDiac);
		ArabicUtils.containsDiac = false;

		assertTrue(ArabicUtils.isDiacs('\u064B') && ArabicUtils.isDiacs('\u0652'));
		assertTrue(ArabicUtils.isDiacs('\uFC5E') && ArabicUtils.isDiacs('\uFC62'));
		assertFalse(ArabicUtils.isDiacs('\u064A') || ArabicUtils.isDiacs('\u0653'));
		assertFalse(ArabicUtils.isDiacs('\uFC5D') || ArabicUtils.isDiacs('\uFC63'));

		// A nonzero width here makes the next check show that stringWidth drops the mark.
		assertTrue(font.stringWidth("\uFC60") > 0);
		assertEquals(font.stringWidth("\uFE91\uFEF4\uFE96"), ArabicUtils.stringWidth("\uFE91\uFC60\uFEF4\u064E\uFE96", font));
	}

	@Test
	public void reversingKeepsTheOrderOfNumbersAndLatinRuns()
	{
		assertEquals("\u062A\u0628\u0627", ArabicUtils.reverseString("\u0627\u0628\u062A"));
		assertEquals("\uFEAD 1.0 \uFE8D", ArabicUtils.reverseString("\uFE8D 1.0 \uFEAD"));
		assertEquals("Example Labs 2008 \u0628", ArabicUtils.reverseString("\u0628 Example Labs 2008"));
		assertEquals("\u00A9Example Labs 2008", ArabicUtils.reverseString("\u00A9Example Labs 2008"));
	}
}
