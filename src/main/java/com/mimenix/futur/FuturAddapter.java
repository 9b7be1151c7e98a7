/*
 * Supplies pages for the flip view in Futur, one per movie map. Each call to getView inflates
 * R.layout.past, fills its text fields from the map at that position and hands the image value to
 * ImageLoaderepast. data and resultp are static, so every instance shares them, and the last
 * constructor call decides the list that all instances read.
 */
package com.mimenix.futur;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.mimenix.Past.ImageLoaderepast;
import com.garbetia.railakshmi.R;

import java.util.ArrayList;
import java.util.HashMap;

public class FuturAddapter extends BaseAdapter{
	Context context;
    LayoutInflater inflater;
	ImageLoaderepast imageLoader;
	MediaController Controller;
	VideoView vid;
	/**
	 * Holds the map of the page built most recently. getView overwrites it on each call.
	 */
	public static HashMap<String, String> resultp = new HashMap<String, String>();
	public static ArrayList<HashMap<String, String>> data;
	
	public FuturAddapter(Context context,ArrayList<HashMap<String, String>> arraylist) 
	{
		this.context=context;
		data=arraylist;
		imageLoader= new ImageLoaderepast(context);
	}
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId give no item or id. getView reads data by position instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	@SuppressLint("ViewHolder")
	@Override
	
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new view is inflated on each call and convertView is ignored, so no view is reused
		// between pages.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.past, parent, false);
		resultp = data.get(position);
		TextView title = (TextView) itemView.findViewById(R.id.title);
	    TextView dir = (TextView) itemView.findViewById(R.id.dir);
	    TextView pro = (TextView) itemView.findViewById(R.id.pro);
	    TextView cast = (TextView) itemView.findViewById(R.id.cast);
	    TextView music = (TextView) itemView.findViewById(R.id.music);
	    TextView date = (TextView) itemView.findViewById(R.id.date);
	    TextView lang = (TextView) itemView.findViewById(R.id.lang);
	    ImageView img = (ImageView) itemView.findViewById(R.id.img);
	     
	    // Capture position and set to the TextViews
		
	    title.setText(resultp.get(Futur.MOVIE_TITLE));
	    // Every field but the title gets a full stop, so a director value of "Name" shows as
	    // "Name.".
	    dir.setText(resultp.get(Futur.MOVIE_DIR)+ ".");
	    pro.setText(resultp.get(Futur.Movie_PRO)+ ".");
	    cast.setText(resultp.get(Futur.Movie_CAS)+ ".");
	    music.setText(resultp.get(Futur.Movie_MUSI)+ ".");
	    date.setText(resultp.get(Futur.Movie_DATE)+ ".");
	    lang.setText(resultp.get(Futur.Movie_LANG)+ ".");

		imageLoader.DisplayImage(resultp.get(Futur.Movie_IMG), img);
		
		return itemView;
	}
}
