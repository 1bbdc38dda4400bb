package app.dictionary;

/**
 * One row of tblDictionary; every column is held as read from the cursor, as a string.
 */
public class Word {
    public String id;
    public String word;
    public String words;
    public String aya;
    public String sura;
    public String isFavourite;
    public String meaning;
}
