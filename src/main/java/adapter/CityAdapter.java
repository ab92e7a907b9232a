/*
 * Feeds a spinner-style list of IdTypeModel items, showing each item's name in a row inflated from
 * spin_newlay.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.work.stctravel.R;

import java.util.List;

import model.IdTypeModel;

public class CityAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<IdTypeModel> items;

    public CityAdapter(Context context, List<IdTypeModel> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The count follows the given list, which must not be null.
     */
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A new row is inflated on each call without a parent, and only text1 is filled, with the
     * item's name. llspin is looked up but not changed.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.spin_newlay, null);
        RelativeLayout llspin =(RelativeLayout)view.findViewById(R.id.llspin) ;
        TextView text = (TextView) view.findViewById(R.id.text1);
        text.setText(items.get(position).getName());
        return view;
    }
}
