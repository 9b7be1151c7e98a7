/*
 * Fetches a JSON list of past films, keeps a Base64 copy in app-private storage, and shows each
 * film as a page in a horizontal flip view. onCreate builds the flip controller and runs a
 * DownloadJSON subclass. Its onPreExecute shows a progress dialog, and doInBackground downloads
 * and rewrites the cache file, then reads it back. The overriding onPostExecute dismisses the
 * dialog through super, decodes and parses the text into one string map per post, and hands the
 * list to a Pastaddpter. The static key fields are what that adapter reads each map by.
 */
package com.mimenix.Past;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.GridView;
import android.widget.Toast;

import com.aphidmobile.flip.FlipViewController;
import com.garbetia.railakshmi.LakshmiraiMain;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class Past extends Activity  {

	/**
	 * Keys the adapter looks up. Their text must stay equal to the literal keys written in
	 * onPostExecute, or the lookups return null.
	 */
	static String MOVIE_TITLE="movie_title";
	static String MOVIE_DIR="movie_directer";
	static String Movie_PRO="movie_producer";
	static String Movie_CAS="movie_cast";
	static String Movie_MUSI="movie_music";
	static String Movie_DATE="movie_date";
	static String Movie_LANG="movie_language";
	static String Movie_IMG="movie_img";

	Pastaddpter adapter;
	GridView grid;
	ProgressDialog mProgressDialog;
	/**
	 * Holds one map per post. It is created anew in doInBackground on every run of the task.
	 */
	ArrayList<HashMap<String, String>> arraylist;
	JSONArray jsonarray;
	private FlipViewController flipView;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The controller becomes the content view only after parsing succeeds; until then the
		// activity sets no layout.
		flipView = new FlipViewController(this, FlipViewController.HORIZONTAL);

		// The pages are built once the download task has returned the cached Base64 text
		DownloadJSON ds=new DownloadJSON() {
		@Override
		protected void onPostExecute(String result) {
			// Calling super runs DownloadJSON.onPostExecute, which dismisses the progress dialog
			// before parsing, so the dialog closes even if parsing fails.
			super.onPostExecute(result);
		try {

			// The result is the cached file's Base64 text, decoded back to the JSON bytes.
			byte[] data1 = Base64.decode(result, Base64.DEFAULT);
			String res = new String(data1, "UTF-8");

			JSONParser parser = new JSONParser();
			// The text must be an object holding a posts array; any other shape throws here or on
			// the next lines and ends in the catch below.
			JSONObject jsonobj = (JSONObject) parser.parse(res);

			jsonarray=(JSONArray)jsonobj.get("posts");
			// Each post must carry all eight fields. A missing one makes get return null and
			// toString throw, which drops the whole list, not just that post.
			for (int i = 0; i < jsonarray.size(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				JSONObject e = (JSONObject)jsonarray.get(i);

				map.put("movie_title", e.get("movie_title").toString());
				map.put("movie_directer", e.get("movie_directer").toString());
				map.put("movie_producer", e.get("movie_producer").toString());
				map.put("movie_cast", e.get("movie_cast").toString());
				map.put("movie_music", e.get("movie_music").toString());
				map.put("movie_date", e.get("movie_date").toString());
				map.put("movie_language", e.get("movie_language").toString());
				map.put("movie_img", e.get("movie_img").toString());
				// arraylist is created in doInBackground, which has already finished here.
				arraylist.add(map);

			}
			adapter = new Pastaddpter(Past.this, arraylist);
			flipView.setAdapter(adapter);
			setContentView(flipView);

		} catch (Exception e) {
			Log.e("", "ROME parse error: " + e.toString());
			Toast.makeText(Past.this, "Please Check Network ", Toast.LENGTH_SHORT).show();
		}catch(Error err){
			Log.e("", "ROME parse error2: " + err.toString());

		}
		}
		};
		// No parameters are passed; the URL is fixed inside doInBackground.
		ds.execute();
	}

	/**
	 * Reads the stream to its end and closes both streams. On IOException it closes the input and
	 * passes the exception on, so a cut-off download is not taken for the whole text.
	 */
	public String readTextFile(InputStream inputStream) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte buf[] = new byte[1024];
		int len;
		try {
			while ((len = inputStream.read(buf)) != -1) {
				outputStream.write(buf, 0, len);
			}
			outputStream.close();
			inputStream.close();
		} catch (IOException e) {
			inputStream.close();
			throw e;
		}
		// toString decodes with the platform default charset; the caller then re-encodes the text
		// as UTF-8.
		return outputStream.toString();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent i=new Intent(getApplicationContext(),LakshmiraiMain.class);
		startActivity(i);
	}

	private class DownloadJSON extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Created on the UI thread and dismissed in onPostExecute; the subclass in onCreate
			// keeps that dismissal by calling super first.
			mProgressDialog = new ProgressDialog(Past.this);
			mProgressDialog.setTitle("Android JSON Parse Tutorial");
			mProgressDialog.setMessage("Loading...");
			mProgressDialog.setIndeterminate(false);
			mProgressDialog.show();
		}
		@Override
		protected String doInBackground(String... params) {
			arraylist = new ArrayList<HashMap<String, String>>();
			DefaultHttpClient httpClient = new DefaultHttpClient();
			try {

				// Downloads the list and caches it Base64-encoded in the app's private storage
				HttpGet request = new HttpGet("http://apps.example/AndroidApps/lakshmirai/past.php");
				HttpResponse response = httpClient.execute(request);
				InputStream is = response.getEntity().getContent();
				// The whole body is read into memory before the file is opened, so a failed read
				// leaves the previous cache file as it was.
				String jsonobject= readTextFile(is);
				byte[] data = jsonobject.getBytes("UTF-8");
		          // DEFAULT inserts line breaks. readLine strips them when the file is read back,
		          // and decoding needs none.
		          String base64 = Base64.encodeToString(data, Base64.DEFAULT);
		          File myFile = new File(Past.this.getFilesDir(), "pastfile.txt");
				// Opening the stream truncates the old cache, so the cache is replaced only after
				// the body has been fully read.
				FileOutputStream fOut = new FileOutputStream(myFile);
				OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
				myOutWriter.write(base64);
				myOutWriter.close();
				fOut.close();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();

			}
			// Reads the cached copy, so an earlier download is used when offline
			StringBuilder aBuffer = new StringBuilder();
			try {
				File myFile = new File(Past.this.getFilesDir(), "pastfile.txt");
				// With no cache file the buffer stays empty, and that text is what onPostExecute
				// receives.
				if(myFile.exists()){
					FileInputStream fIn = new FileInputStream(myFile);
					BufferedReader myReader = new BufferedReader(
							new InputStreamReader(fIn));
					String aDataRow;

					while ((aDataRow = myReader.readLine()) != null) {
						aBuffer.append(aDataRow);
					}
					myReader.close();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			System.out.println("Json:Encrypeted:"+aBuffer);

			return aBuffer.toString();

		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			mProgressDialog.dismiss();

		}

	}
}
