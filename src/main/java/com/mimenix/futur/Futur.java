/*
 * Downloads a JSON list of movie posts on a background thread, keeps it Base64-encoded in a file
 * in app storage and reads that file back. On the main thread it turns each post into a map, shown
 * through FuturAddapter as one page of a horizontal flip view. The AsyncTask steps run in order:
 * onPreExecute shows a progress dialog, doInBackground creates arraylist and returns the file
 * text, and the subclass in onCreate parses that text after the base onPostExecute dismisses the
 * dialog. The file is read whether or not the download worked, so a copy saved on an earlier run
 * is shown when the request fails.
 */
package com.mimenix.futur;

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

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class Futur extends Activity {
	 /**
	  * Map keys shared with FuturAddapter, which reads each field by these names. Each must equal
	  * the literal used when the maps are filled in onPostExecute.
	  */
	 static String MOVIE_TITLE="movie_title";
	 static String MOVIE_DIR="movie_directer";
	 static String Movie_PRO="movie_producer";
	 static String Movie_CAS="movie_cast";
	 static String Movie_MUSI="movie_music";
	 static String Movie_DATE="movie_date";
	 static String Movie_LANG="movie_language";
	 static String Movie_IMG="movie_img";
	GridView grid;
	FuturAddapter adapter;
	ProgressDialog mProgressDialog;
	ArrayList<HashMap<String, String>> arraylist;
	JSONArray jsonarray;
	private FlipViewController flipView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The flip view becomes the content view only after parsing succeeds, so until then the
		// screen shows just the progress dialog.
		flipView = new FlipViewController(this, FlipViewController.HORIZONTAL);
		
		// The pages are built once doInBackground has returned, which also guarantees that
		// arraylist has been created before rows are added to it.
		DownloadJSON ds=new DownloadJSON() {
		@Override
		protected void onPostExecute(String rawString) {
			// super dismisses the progress dialog before parsing starts, so the dialog also closes
			// when parsing fails.
			super.onPostExecute(rawString);
		try{
				// The file holds Base64 text, so it is decoded back to the UTF-8 JSON that was
				// downloaded. That JSON must be an object holding a "posts" array.
				byte[] data1 = Base64.decode(rawString, Base64.DEFAULT);
				String res = new String(data1, "UTF-8");
				JSONParser parser = new JSONParser();
				JSONObject result = (JSONObject) parser.parse(res);
				jsonarray = (JSONArray)result.get("posts");
	    for(int i=0;i<jsonarray.size();i++){
	    	HashMap<String, String> map = new HashMap<String, String>();
	    	JSONObject jsonobject = (JSONObject)jsonarray.get(i); 
	        // A missing field makes get return null and toString throw, which sends the whole list
	        // to the catch below.
	        map.put("movie_title",jsonobject.get("movie_title").toString());
	        map.put("movie_directer",jsonobject.get("movie_directer").toString());
	        map.put("movie_producer",jsonobject.get("movie_producer").toString());
	        map.put("movie_cast",jsonobject.get("movie_cast").toString());
	        map.put("movie_music",jsonobject.get("movie_music").toString());
	        map.put("movie_date",jsonobject.get("movie_date").toString());
	        map.put("movie_language",jsonobject.get("movie_language").toString());
	        map.put("movie_img",jsonobject.get("movie_img").toString());
	        
	        arraylist.add(map);
	    	}
		   
	        // Pass the results into the adapter
	    adapter = new FuturAddapter(Futur.this, arraylist);
	      flipView.setAdapter(adapter);
	      setContentView(flipView);
		} catch (Exception e) {
			// Any failure, from an empty buffer to a wrong type, ends here: the toast is shown and
			// no content view is set.
			Log.e("", "ROME parse error: " + e.toString());
			Toast.makeText(Futur.this, "Please Check Network ", Toast.LENGTH_SHORT).show();
		}catch (Error e) 
		{
			// Errors such as running out of memory are only logged.
			Log.e("", "ROME parse error2: " + e.toString());

		}
		}
		};
		ds.execute();
	 }
	/**
	 * Reads the stream to its end in 1024-byte chunks and closes it. On an IOException it closes
	 * the stream and passes the exception on, so a cut-off download is not saved.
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
	    // Bytes are turned into text with the platform's default charset.
	    return outputStream.toString();
	}
	
	private class DownloadJSON extends AsyncTask<String, String, String>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
						// Runs on the main thread. The dialog stays up until the onPostExecute
						// below dismisses it.
						Futur.this.mProgressDialog = new ProgressDialog(Futur.this);
			Futur.this.mProgressDialog.setTitle("Android JSON Parse Tutorial");
			Futur.this.mProgressDialog.setMessage("Loading...");
			Futur.this.mProgressDialog.setIndeterminate(false);
			Futur.this.mProgressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			// Created here, on the background thread, before any download. onPostExecute fills the
			// list after this returns.
			arraylist = new ArrayList<HashMap<String,String>>();
			try{
HttpClient httpclient = new DefaultHttpClient();
			
			HttpGet httppost = new HttpGet("http://data.example/apps/celebrity/fuater.php");
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			InputStream is = entity.getContent();
			// The whole body is read into memory before anything is written, so the saved file
			// changes only when the read finished.
			String jsonobject= readTextFile(is);
			byte[] data;
			try {
			 data = jsonobject.getBytes("UTF-8");
			    String base64 = Base64.encodeToString(data, Base64.DEFAULT);
			     // FileOutputStream without append replaces the previous copy on each completed
			     // download. If the request fails, the copy from an earlier run is left in place
			     // and read below.
			     File myFile = new File(Futur.this.getFilesDir(), "fuaterfile.txt");             
			     FileOutputStream fOut;
			        try {
			        fOut = new FileOutputStream(myFile);
			        OutputStreamWriter myOutWriter =new OutputStreamWriter(fOut);
			            // Base64 text is plain ASCII, so the writer's default charset doesn't
			            // change it.
			            myOutWriter.write(base64);              
			        myOutWriter.close();                
			        fOut.close();
			        } catch (FileNotFoundException e) {             
			            e.printStackTrace();
			        } catch (IOException e) {
			            e.printStackTrace();
			        }            
			} catch (UnsupportedEncodingException e1) {
			    e1.printStackTrace();
			}
			} catch (UnsupportedEncodingException e1) 
			{
				e1.printStackTrace();
			} catch (FileNotFoundException e) {
	            e.printStackTrace();
	        }
			 catch (IOException e) {
	            e.printStackTrace();
	        }
			String aBuffer="";
			  try {
			        // If the file was never written, aBuffer stays empty and the parse in
			        // onPostExecute fails.
			        File myFile = new File(Futur.this.getFilesDir(), "fuaterfile.txt");
			        if(myFile.exists()){         
			                FileInputStream fIn = new FileInputStream(myFile);          
			                BufferedReader myReader = new BufferedReader(new InputStreamReader(fIn));
			                String singleLine;
			                // readLine drops line breaks. Base64.DEFAULT adds them every 76
			                // characters, and the joined text is still valid Base64.
			                while ( (singleLine = myReader.readLine()) != null) {
			                        // append the line to the buffer
			                        aBuffer += singleLine;
			                }                       
			                myReader.close();
			        }
			    } catch (FileNotFoundException e) {
			        e.printStackTrace();
			    }
			    catch (IOException e) {
			        e.printStackTrace();
			    }
			    
			    System.out.println("Json:Encrypeted:"+aBuffer);
			    // Returns the Base64 text from the file, or an empty string if no copy has ever
			    // been saved.
			    return aBuffer;
		} 
		
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				// Runs on the main thread once doInBackground has returned.
				Futur.this.mProgressDialog.dismiss();}
}
	@Override
	public void onBackPressed() {
		// super ends this screen, then LakshmiraiMain is started.
		super.onBackPressed();
		 Intent i = new Intent(getApplicationContext(), LakshmiraiMain.class); 
		 startActivity(i);
	}
	}
