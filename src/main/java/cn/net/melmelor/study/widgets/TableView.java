/*
 * Builds a grid of centred text cells one row at a time, with every column stretched to share the
 * width. Cells of the row added while the table is still empty get the header colour; later rows
 * get the body colour.
 */
package cn.net.melmelor.study.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import cn.net.melmelor.study.pdu.utils.Style;

/** A table of text cells, filled row by row; the first row is the header. */
public class TableView extends TableLayout {
    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStretchAllColumns(true);
    }

    public void addRow(String... cells) {
        TableRow row = new TableRow(getContext());
        for (String cell : cells) {
            TextView text = new TextView(getContext());
            text.setText(cell);
            text.setGravity(Gravity.CENTER);
            // Padding is in raw pixels, not dp.
            text.setPadding(0, 12, 0, 12);
            // getChildCount is read before addView, so only the first row's cells see 0.
            text.setTextColor(getChildCount() == 0 ? Style.gray3 : Style.gray1);
            row.addView(text);
        }
        addView(row);
    }
}
