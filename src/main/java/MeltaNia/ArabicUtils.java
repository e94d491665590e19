package MeltaNia;

import javax.microedition.lcdui.Font;

/**
 * Arabic helpers for phones whose fonts neither join letters nor lay text out right to left.
 */
public class ArabicUtils
{
	/**
	 * Set by ArabicString when its text holds a diacritic. It is never cleared here, so callers
	 * clear it after reading it.
	 */
	public static boolean containsDiac = false;

	private static final char LAM = 0x0644;
	private static final char TATWEEL = 0x0640;

	/**
	 * Isolated presentation form of each letter U+0621..U+064A. The final form follows it, and
	 * for letters joining both sides the initial and medial forms too. 0 marks characters left
	 * as they are (U+063B..U+063F and tatweel).
	 */
	private static final char[] FORMS =
	{
		0xFE80, 0xFE81, 0xFE83, 0xFE85, 0xFE87, 0xFE89, 0xFE8D, 0xFE8F, // U+0621
		0xFE93, 0xFE95, 0xFE99, 0xFE9D, 0xFEA1, 0xFEA5, 0xFEA9, 0xFEAB, // U+0629
		0xFEAD, 0xFEAF, 0xFEB1, 0xFEB5, 0xFEB9, 0xFEBD, 0xFEC1, 0xFEC5, // U+0631
		0xFEC9, 0xFECD, 0, 0, 0, 0, 0, 0,                               // U+0639
		0xFED1, 0xFED5, 0xFED9, 0xFEDD, 0xFEE1, 0xFEE5, 0xFEE9, 0xFEED, // U+0641
		0xFEEF, 0xFEF1                                                  // U+0649
	};

	// Letters that join only the letter before them: the alef forms, waw with hamza, teh
	// marbuta, dal, thal, reh, zain, waw and alef maksura
	private static final String RIGHT_JOINING =
		"\u0622\u0623\u0624\u0625\u0627\u0629\u062F\u0630\u0631\u0632\u0648\u0649";

	// Alef forms that merge with a lam before them; the isolated ligatures start at U+FEF5, two
	// code points apart in this order
	private static final String LAM_ALEF = "\u0622\u0623\u0625\u0627";

	/**
	 * Replaces each Arabic letter with the presentation form that joins it to its neighbours, and
	 * lam followed by an alef form with one lam-alef ligature. Diacritics are skipped when looking
	 * for neighbours. The order of the characters is kept.
	 */
	public static String ArabicString(String text)
	{
		int n = text.length();
		StringBuffer out = new StringBuffer(n);
		int consumed = -1;
		for (int i = 0; i < n; i++)
		{
			if (i == consumed)
				continue;
			char c = text.charAt(i);
			if (isDiacs(c))
				containsDiac = true;
			char form = form(c);
			if (form == 0)
			{
				out.append(c);
				continue;
			}
			int prev = neighbour(text, i, -1);
			int next = neighbour(text, i, 1);
			boolean joinsPrev = joining(c) > 0 && prev >= 0 && joining(text.charAt(prev)) == 2;
			boolean joinsNext = joining(c) == 2 && next >= 0 && joining(text.charAt(next)) > 0;
			int alef = next >= 0 && c == LAM ? LAM_ALEF.indexOf(text.charAt(next)) : -1;
			if (alef >= 0)
			{
				out.append((char) (0xFEF5 + 2 * alef + (joinsPrev ? 1 : 0)));
				consumed = next;
			}
			else if (joinsNext)
				out.append((char) (form + (joinsPrev ? 3 : 2)));
			else
				out.append((char) (form + (joinsPrev ? 1 : 0)));
		}
		return out.toString();
	}

	/**
	 * Reverses the text so that a right-to-left line drawn left to right reads correctly. Runs of
	 * Latin letters and digits, with the spaces and punctuation between them, keep their order.
	 */
	public static String reverseString(String text)
	{
		StringBuffer out = new StringBuffer(text.length());
		int i = text.length() - 1;
		while (i >= 0)
		{
			if (!isLeftToRight(text.charAt(i)))
			{
				out.append(text.charAt(i--));
				continue;
			}
			// i ends a left-to-right run, which reaches back to the last strong character before
			// any right-to-left one
			int start = i;
			for (int j = i - 1; j >= 0 && !isRightToLeft(text.charAt(j)); j--)
			{
				if (isLeftToRight(text.charAt(j)))
					start = j;
			}
			out.append(text.substring(start, i + 1));
			i = start - 1;
		}
		return out.toString();
	}

	/**
	 * True for the Arabic diacritics and the shadda forms combined with another mark.
	 */
	public static boolean isDiacs(char c)
	{
		return (c >= 0x064B && c <= 0x0652) || (c >= 0xFC5E && c <= 0xFC62);
	}

	/**
	 * The width of the text in that font, diacritics counting for nothing.
	 */
	public static int stringWidth(String text, Font font)
	{
		StringBuffer base = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			if (!isDiacs(text.charAt(i)))
				base.append(text.charAt(i));
		}
		return font.stringWidth(base.toString());
	}

	// Isolated presentation form of c, or 0 if c is not shaped
	private static char form(char c)
	{
		if (c < 0x0621 || c > 0x064A)
			return 0;
		return FORMS[c - 0x0621];
	}

	// 0 if c joins no letter, 1 if it joins only the letter before it, 2 if it joins both sides
	private static int joining(char c)
	{
		if (c == TATWEEL)
			return 2;
		if (c == 0x0621 || form(c) == 0)
			return 0;
		return RIGHT_JOINING.indexOf(c) >= 0 ? 1 : 2;
	}

	// Index of the nearest non-diacritic from i in direction step (-1 or 1), or -1 if none
	private static int neighbour(String text, int i, int step)
	{
		int j = i + step;
		while (j >= 0 && j < text.length() && isDiacs(text.charAt(j)))
			j += step;
		return j >= 0 && j < text.length() ? j : -1;
	}

	// Latin letters, digits and the copyright and registered signs
	private static boolean isLeftToRight(char c)
	{
		return (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')
				|| c == 0x00A9 || c == 0x00AE
				|| (c >= 0x00C0 && c <= 0x024F && c != 0x00D7 && c != 0x00F7);
	}

	// Hebrew and Arabic letters, marks and presentation forms
	private static boolean isRightToLeft(char c)
	{
		return (c >= 0x0590 && c <= 0x08FF) || (c >= 0xFB1D && c <= 0xFEFC);
	}
}
