/*
 * Wraps DatabaseHelper for the word lists: the constructor makes sure the database file exists and
 * is open, then keeps a readable handle that the fragments query directly. loadWords turns rows of
 * tblDictionary into Word objects.
 */
package app.dictionary;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class WordRepository {

    public DatabaseHelper helper;
    public SQLiteDatabase database;

    public WordRepository(Context context) {
        helper = new DatabaseHelper(context);
        helper.checkDatabase();

        try {
            // An SQLException while opening is only printed, so construction still goes on to
            // getReadableDatabase.
            helper.openDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        database = helper.getReadableDatabase();
    }

    public List<Word> loadWords() {
        // Only the first 5000 rows are read, in the table's natural order, since there is no ORDER
        // BY.
        Cursor cursor = database.rawQuery("select * from tblDictionary LIMIT 5000;", null);
        ArrayList<Word> arrayList = new ArrayList<>();
        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                Word word = new Word();
                word.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                word.word = cursor.getString(cursor.getColumnIndexOrThrow("word"));
                word.words = cursor.getString(cursor.getColumnIndexOrThrow("words"));
                word.aya = cursor.getString(cursor.getColumnIndexOrThrow("aya"));
                word.sura = cursor.getString(cursor.getColumnIndexOrThrow("sura"));
                String isFavorite = cursor.getString(cursor.getColumnIndexOrThrow("is_favourite"));
                // A missing flag reads as "0", so isFavourite is never null in the result.
                if (isFavorite == null) {
                    isFavorite = "0";
                }
                word.isFavourite = isFavorite;
                word.meaning = cursor.getString(cursor.getColumnIndexOrThrow("meaning"));
                arrayList.add(word);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }
}
