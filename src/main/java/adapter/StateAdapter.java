/*
 * Provides spinner rows that show the name of each CountryModel from the given list. Each row is
 * inflated from spin_newlay.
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

import model.CountryModel;

public class StateAdapter extends BaseAdapter {
    Context context;
    List<CountryModel> countries;
    LayoutInflater inflater;

    public StateAdapter(Context context, List<CountryModel> countries) {
        this.context = context;
        this.countries = countries;
        // Created once here so getView does not have to look it up on every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return countries.size();
    }
    @Override
    public Object getItem(int i) {
        // Yields no model object, so callers must index the list by position themselves.
        return null;
    }
    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh view is inflated on every call; the recycled view passed in is not reused.
        view = inflater.inflate(R.layout.spin_newlay, null);

        RelativeLayout llspin = (RelativeLayout) view.findViewById(R.id.llspin);

        TextView country_names = (TextView) view.findViewById(R.id.text1);

        country_names.setText(countries.get(i).getName());

        return view;
    }
}
