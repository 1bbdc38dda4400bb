/*
 * Provides the app's SQLite database by copying a prebuilt file out of the assets on first run and
 * then opening it read-write. The constructor records the databases folder in the static
 * databasePath, then openDatabase runs checkDatabase, which, when the file is missing, creates and
 * closes an empty file through the helper and overwrites it with copyDatabase. The empty onCreate
 * and onUpgrade leave the whole schema to the copied file.
 */
package app.dictionary;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static String databasePath;
    public SQLiteDatabase database;
    public final Context context;

    public void checkDatabase() {
        File databaseFile = context.getDatabasePath("adsgoogleadmo");
        if (databaseFile.exists()) {
            Log.i(DatabaseHelper.class.toString(), "Database already exists");
        } else {
            // Opening through the helper first creates the database file, which copyDatabase then
            // overwrites with the asset's bytes.
            this.getReadableDatabase();
            this.close();
            try {
                copyDatabase();
            } catch (IOException e) {
                Log.e(DatabaseHelper.class.toString(), "Copying error");
                // A failed copy is fatal: an Error is thrown, which catch blocks for Exception do
                // not stop.
                throw new Error("Error copying database!");
            }
        }
    }

    public DatabaseHelper(Context context) {
        super(context, "adsgoogleadmo", null, 231);
        this.context = context;
        // This must be set before openDatabase runs, since both it and copyDatabase build their
        // file paths from this prefix.
        DatabaseHelper.databasePath = context.getDatabasePath("adsgoogleadmo").getParent() + "/";
        openDatabase();
    }

    public final void copyDatabase() throws IOException
    {
        //Open your local db as the input stream
        InputStream myInput = context.getAssets().open("fonts/adsgoogleadmo");
        // Path to the just created empty db
        String outFileName = DatabaseHelper.databasePath + "adsgoogleadmo";
        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        //transfer bytes from the inputfile to the outputfile

        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the loop; each pass writes only the
        // bytes just read.
        while ((length = myInput.read(buffer)) > 0)
        {
            myOutput.write(buffer, 0, length);
        }
        //Close the streams
        myOutput.close();
        myInput.close();
    }

    public void openDatabase() {
        String myPath = DatabaseHelper.databasePath + "adsgoogleadmo";
        // Only the first call checks and opens the file; later calls, such as the one from
        // WordRepository, do nothing while database is set.
        if (database == null) {
            this.checkDatabase();
            database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
    }

    @Override
    public synchronized void close() {
        if(database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
