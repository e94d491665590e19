package MeltaNia;

/**
 * Decodes windows-1256 (Arabic) bytes, a charset CLDC phones do not carry. Bytes 0x00..0x7F are
 * ASCII; the characters of 0x80..0xFF are held in a table.
 */
public class Windows1256
{
	// Characters of bytes 0x80..0xFF, eight per row
	private static final String UPPER =
		"\u20AC\u067E\u201A\u0192\u201E\u2026\u2020\u2021" + // 0x80
		"\u02C6\u2030\u0679\u2039\u0152\u0686\u0698\u0688" + // 0x88
		"\u06AF\u2018\u2019\u201C\u201D\u2022\u2013\u2014" + // 0x90
		"\u06A9\u2122\u0691\u203A\u0153\u200C\u200D\u06BA" + // 0x98
		"\u00A0\u060C\u00A2\u00A3\u00A4\u00A5\u00A6\u00A7" + // 0xA0
		"\u00A8\u00A9\u06BE\u00AB\u00AC\u00AD\u00AE\u00AF" + // 0xA8
		"\u00B0\u00B1\u00B2\u00B3\u00B4\u00B5\u00B6\u00B7" + // 0xB0
		"\u00B8\u00B9\u061B\u00BB\u00BC\u00BD\u00BE\u061F" + // 0xB8
		"\u06C1\u0621\u0622\u0623\u0624\u0625\u0626\u0627" + // 0xC0
		"\u0628\u0629\u062A\u062B\u062C\u062D\u062E\u062F" + // 0xC8
		"\u0630\u0631\u0632\u0633\u0634\u0635\u0636\u00D7" + // 0xD0
		"\u0637\u0638\u0639\u063A\u0640\u0641\u0642\u0643" + // 0xD8
		"\u00E0\u0644\u00E2\u0645\u0646\u0647\u0648\u00E7" + // 0xE0
		"\u00E8\u00E9\u00EA\u00EB\u0649\u064A\u00EE\u00EF" + // 0xE8
		"\u064B\u064C\u064D\u064E\u00F4\u064F\u0650\u00F7" + // 0xF0
		"\u0651\u00F9\u0652\u00FB\u00FC\u200E\u200F\u06D2"; // 0xF8

	/**
	 * The character that byte stands for.
	 */
	public static char resolve(byte b)
	{
		int code = b & 0xFF;
		if (code < 0x80)
			return (char) code;
		return UPPER.charAt(code - 0x80);
	}

	/**
	 * The text those bytes stand for.
	 */
	public static String resolve(byte[] bytes)
	{
		StringBuffer out = new StringBuffer(bytes.length);
		for (int i = 0; i < bytes.length; i++)
			out.append(resolve(bytes[i]));
		return out.toString();
	}
}
