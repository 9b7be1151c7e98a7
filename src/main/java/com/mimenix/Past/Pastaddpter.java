/*
 * Supplies one page per film map to the flip view in Past and lets the user share a film's poster.
 * getView inflates a fresh page on every call and fills the text fields from the map under Past's
 * static keys. It hands the poster URL to an ImageLoaderepast and stores the same URL as the
 * image's tag. A tap reads that tag and runs ShareImagesTask, which downloads the image to one
 * fixed file in external storage and then opens a send chooser pointing at that file.
 */
package com.mimenix.Past;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.garbetia.railakshmi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class Pastaddpter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	/**
	 * Static, so each new adapter replaces the list seen by any code that reads it through the
	 * class.
	 */
	public static ArrayList<HashMap<String, String>> data;
	ImageLoaderepast imageLoader;
	/**
	 * Holds the map of the page most recently built by getView, which is not necessarily the page
	 * on screen.
	 */
	public static HashMap<String, String> resultp = new HashMap<String, String>();
	VideoView vid;
	MediaController Controller; 
	public Pastaddpter(Context context,
			ArrayList<HashMap<String, String>> arraylist) {
		this.context = context;
		data = arraylist;
		imageLoader = new ImageLoaderepast(context);
	}
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated anew on each call; convertView is never reused.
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

		title.setText(resultp.get(Past.MOVIE_TITLE));
		// A missing field shows as "null." because the value is joined to the period as a string.
		dir.setText(resultp.get(Past.MOVIE_DIR) + ".");

		pro.setText(resultp.get(Past.Movie_PRO) + ".");
		
		cast.setText(resultp.get(Past.Movie_CAS) + ".");

		music.setText(resultp.get(Past.Movie_MUSI) + ".");

		date.setText(resultp.get(Past.Movie_DATE) + ".");

		lang.setText(resultp.get(Past.Movie_LANG) + ".");

		imageLoader.DisplayImage(resultp.get(Past.Movie_IMG), img);
		// Tapping the poster shares it
		img.setTag(resultp.get(Past.Movie_IMG));
		// The listener reads the URL back from the view's tag, so it keeps no reference to this
		// position's map.
		img.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				btnShareClick(v);
			}
		});

		return itemView;

	}

	public Context getContext() {

	return context;
	}
	public void btnShareClick(View v) {
		try {
			String strURL=(String) v.getTag();
			// The download runs off the UI thread; this catch covers only starting the task, not
			// the download.
			new ShareImagesTask().execute(strURL);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public class ShareImagesTask extends AsyncTask<String, Void, Bitmap> {
		private ProgressDialog mDialog;
		@Override
		protected void onPreExecute() {
			mDialog = ProgressDialog.show(context, "", "Please wait...");
		}
		@Override
		protected Bitmap doInBackground(String... urls) {
			return download_Image(urls[0]);
		}
		@SuppressLint("SdCardPath")
		@Override
		protected void onPostExecute(Bitmap result) {
			// Guards against the dialog having already been dismissed before the download ends.
			if (mDialog != null) {
				if (mDialog.isShowing())
					mDialog.dismiss();
			}
			String body_details = null;
			Intent share = new Intent(Intent.ACTION_SEND); 
			share.setType("image/jpeg");
			// The returned bitmap is ignored. The chooser points at the file download_Image
			// writes, whose name must match the one used there, and it opens even when the
			// download failed.
			share.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temporary_file.jpg")));
			// The subject comes from the flip library's app_name string resource.
			share.putExtra(Intent.EXTRA_SUBJECT,getContext().getString(com.openaphid.flip.R.string.app_name));
			share.putExtra(Intent.EXTRA_TEXT, body_details);
			context.startActivity(Intent.createChooser(share,"Share Image"));
		}
		// Saves the image to the external storage; the returned bitmap is always null
		private Bitmap download_Image(String url) {
			try {
				// Open a stream to download the image from our URL.
				URL aURL = new URL(url);
				InputStream is = aURL.openStream();		
				// Every poster goes to the same file name, so each share overwrites the previous
				// image.
				File f = new File(Environment.getExternalStorageDirectory()+ File.separator + "temporary_file.jpg");
				OutputStream os = new FileOutputStream(f);
				try {
					byte[] buffer = new byte[1024];
					while (true) {
						int len1 = is.read(buffer, 0, buffer.length);						
						// read returns -1 at the end of the stream, which ends the copy.
						if (len1 < 0) {
							break;
						}
						os.write(buffer, 0, len1);
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					// Both streams close even when copying fails partway, which leaves a partly
					// written file.
					os.close();
					is.close();
				}

			} catch (IOException e1) {
				e1.printStackTrace();
			}
			return null;

		}
	}
}
