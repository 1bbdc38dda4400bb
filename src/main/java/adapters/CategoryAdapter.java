package adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;

/**
 * The drawer's rows on the list's theme colour: dark text on a light colour, white on a dark one,
 * and the row at selectedPosition marked with a band of the text colour.
 */
public class CategoryAdapter extends ArrayAdapter<String> {

    public int selectedPosition = 0;

    public CategoryAdapter(Context context, ArrayList<String> menuItems) {
        super(context, android.R.layout.simple_list_item_1, menuItems);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        int background = ((ColorDrawable) parent.getBackground()).getColor();
        int text = ColorUtils.calculateLuminance(background) > 0.5 ? Color.BLACK : Color.WHITE;
        row.setTextColor(text);
        row.setBackgroundColor(position == selectedPosition ? ColorUtils.setAlphaComponent(text, 0x40) : Color.TRANSPARENT);
        return row;
    }
}
