package settings;

/**
 * The text size of the detail screen's meaning and txt_aya; the font dialog's bar shows it as
 * size - 9 and sets it to progress + 9.
 */
public class FontSize {
    public static int size = 18;
}
