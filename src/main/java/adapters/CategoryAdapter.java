package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The drawer's rows: white text on the list's theme colour, the row at selectedPosition marked
 * with a lighter band.
 */
public class CategoryAdapter extends ArrayAdapter<String> {

    public int selectedPosition = 0;

    public CategoryAdapter(Context context, ArrayList<String> menuItems) {
        super(context, android.R.layout.simple_list_item_1, menuItems);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setTextColor(Color.WHITE);
        row.setBackgroundColor(position == selectedPosition ? 0x55FFFFFF : Color.TRANSPARENT);
        return row;
    }
}
