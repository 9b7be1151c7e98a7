/*
 * Signs the user in with the Facebook SDK and sends them on to the LakshmiraiMain screen. The
 * login button checks mFacebook: with a valid session it fetches the "me" profile and greets the
 * user, and without one it starts authorize, whose result comes back through onActivityResult to
 * LoginDialogListener. On a completed login the listener fetches the profile, stores the id in the
 * "report" preferences, posts id, name and a fixed "first" value to a web script, and reads an
 * integer "code" from the JSON reply. Network work runs on AsyncTask's executor, and toast and
 * runOnUiThread carry results back to the main thread. The skip link opens the main screen with no
 * login.
 */
package com.garbetia.facebooklogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.Util;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.garbetia.railakshmi.LakshmiraiMain;
import com.garbetia.railakshmi.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class FaceBookLogin extends Activity  {
	
	
	public static final String mAPP_ID = "YOUR_FACEBOOK_APP_ID";
	/**
	 * The client is built when the field is initialised, so it already exists when onCreate hands
	 * it to SessionStore.restore.
	 */
	public Facebook mFacebook = new Facebook(mAPP_ID);
	private SharedPreferences prefs;
	public TextView li;
	/**
	 * Name of the private preferences file where a completed login stores the Facebook id under
	 * the key "id".
	 */
	private String prefName="report";
	public TextView skp;
	Bitmap bitmap;
	TextView username ;
	/**
	 * is, result, line and code are written and read only by the background login thread in
	 * LoginDialogListener.onComplete.
	 */
	InputStream is=null;
	String result=null;
	String line=null;
	int code;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook);
        skp=(TextView)findViewById(R.id.skp);
       
        final Button log=(Button)findViewById(R.id.facebook);
        log.setOnClickListener(loginButtonListener);
        username=(TextView)findViewById(R.id.username);
        // Skipping opens the main screen directly, with no session check and no server post.
        skp.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					Intent intent = new Intent(FaceBookLogin.this,LakshmiraiMain.class);
					startActivity(intent);
				}
			});
        
        
        AdView adview = (AdView) findViewById(R.id.adView);
        // The ad request is tagged with a female gender before the banner loads it.
        AdRequest re= new AdRequest();
    	re.setGender(AdRequest.Gender.FEMALE);
    	adview.loadAd(re);
        
        // Runs before any click can happen, so the login button's isSessionValid check sees
        // whatever session SessionStore.restore puts into mFacebook.
        SessionStore.restore(mFacebook, this);
    }
	
	
	
	private View.OnClickListener loginButtonListener = new View.OnClickListener(){
		
		public void onClick(View v) {

			// if session is not valid
			if (!mFacebook.isSessionValid()) {

				Toast.makeText(FaceBookLogin.this, "Authorizing" , Toast.LENGTH_SHORT).show();
				// Authorization finishes through onActivityResult, which forwards to
				// authorizeCallback so the SDK can call LoginDialogListener.
				mFacebook.authorize(FaceBookLogin.this, new String[] { "" }, 
						new FaceBookLogin.LoginDialogListener());
			}
			else
			{
				Toast.makeText(FaceBookLogin.this, "Has valid session" , Toast.LENGTH_SHORT).show();
				// Invoke the Facebook API off the main thread
				AsyncTask.execute(new Runnable() { public void run() {
				try {
					//getting own information
					JSONObject json = Util.parseJson(mFacebook.request("me"));

					// The returned value is not kept, but getString throws when the key is absent,
					// so a profile without id, first_name or last_name reaches the catch and the
					// main screen is not opened.
					json.getString("id");
					final String firstName = json.getString("first_name");
					String lastName = json.getString("last_name");

					// display user's name on the screen
					runOnUiThread(new Runnable() { public void run() { username.setText("name:"+firstName); } });
					toast(FaceBookLogin.this, "Hi"+firstName+" "+lastName+" Already Login", Toast.LENGTH_SHORT);
					Intent intent = new Intent(FaceBookLogin.this,LakshmiraiMain.class);
					startActivity(intent);
					
				} catch (FacebookError e) {

					toast(FaceBookLogin.this, e.toString() , Toast.LENGTH_SHORT);

				} catch (Exception e) {

					toast(FaceBookLogin.this, e.toString() , Toast.LENGTH_SHORT);
				}
				}});
			}
		}
	};


	/** Shows a toast on the main thread, from whichever thread asks. */
	private void toast(final Context context, final String text, final int duration) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(context, text, duration).show();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Without this forwarding the SDK never learns the outcome of an authorize flow that
		// returned as an activity result, and no listener callback runs.
		mFacebook.authorizeCallback(requestCode, resultCode,data);
	}

	/**
	 * Receives the outcome of mFacebook.authorize; only onComplete does network work, and it does
	 * so on a background thread.
	 */
	public final class LoginDialogListener  implements Facebook.DialogListener {

		public void onComplete(Bundle values) {

			// The profile request and the post run off the main thread
			AsyncTask.execute(new Runnable() { public void run() {
			try {

				//getting own information
				JSONObject json = Util.parseJson(mFacebook.request("me"));

				String facebookID = json.getString("id");
				String firstName = json.getString("first_name");
				String lastName = json.getString("last_name");
				// Sent to the server unchanged as the "first" form field.
				String first="50";
				toast(FaceBookLogin.this, "Thank you for Logging In, "+firstName+" "+ lastName +"!", Toast.LENGTH_SHORT);
				
				
				// The main screen is started here, before the preferences write and the post, and
				// again at the end of the try block.
				Intent i = new Intent(FaceBookLogin.this,LakshmiraiMain.class);
				startActivity(i);
				prefs = getSharedPreferences(prefName,Context.MODE_PRIVATE);
				{
					  SharedPreferences.Editor editor = prefs.edit();
					  editor.putString("id", facebookID);
					  
					  // commit writes synchronously, which is acceptable here because this code
					  // already runs off the main thread.
					  editor.commit();
					  
					  
						ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();  
						{
							nameValuePairs.add(new BasicNameValuePair("id",facebookID));  
							nameValuePairs.add(new BasicNameValuePair("name",firstName));  
							nameValuePairs.add(new BasicNameValuePair("first",first));
							System.out.println("vale of:"+facebookID);
							 
							
						}
					 
							
			        try
			        {
			       	 HttpClient httpclient = new DefaultHttpClient();
			            HttpPost httppost = new HttpPost("https://studio.example/AndroidApps/fanapp/insert.php");  
			            // The pairs are sent as an application/x-www-form-urlencoded body.
			            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			            HttpResponse response = httpclient.execute(httppost);  
			            HttpEntity entity = response.getEntity();
			            is = entity.getContent();

			        
			        }catch(Exception e){
			        
			        	// Any failure while building or executing the post shows this message, and
			        	// the code still goes on to read the reply stream.
			        	toast(getApplicationContext(),
			                    "Invalid IP Address",
			                    Toast.LENGTH_LONG);
			        }
			    
			        
			        try{  
			            // The body is decoded as ISO-8859-1 and rebuilt line by line with a
			            // newline after each line; a failure here is dropped, leaving result as it
			            // was.
			            BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"),8);  
			            StringBuilder sb = new StringBuilder();  
			            while ((line = reader.readLine()) != null) {  
			                sb.append(line + "\n");  
			            }  
			            result=sb.toString();  
			        }catch(Exception e){  
			        }finally{
			            // Close errors are ignored so that the reply check below still runs.
			            try{ is.close(); }catch(Exception e){ }
			        }  
			      
			   
			        try  
			        {  
			        	JSONObject json_data = new JSONObject(result);  
			                // The reply must be a JSON object with an integer "code": 1 shows the
			                // success toast, while any other value, a parse failure or a missing
			                // key shows "Sorry, Try Again".
			                code=json_data.getInt("code");
			                if(code==1)  
			                {  
			               	 toast(getBaseContext(), "Inserted Successfully",Toast.LENGTH_SHORT); 
			               	 
			                }  
			                else  
			                {  
			               	
			               	 toast(getBaseContext(), "Sorry, Try Again",Toast.LENGTH_LONG);  
			                }  
			        }   
			        catch(Exception e){  
			        	toast(getBaseContext(), "Sorry, Try Again",Toast.LENGTH_LONG);
			        }  	
				  
					
				}
				
				
				
				Intent intent = new Intent(FaceBookLogin.this,LakshmiraiMain.class);
				startActivity(intent);


			} 

			catch (FacebookError e) {

				toast(FaceBookLogin.this, e.toString() , Toast.LENGTH_SHORT);

			} catch (Exception e) {

				toast(FaceBookLogin.this, e.toString() , Toast.LENGTH_SHORT);
			}
			}});
		}

		/**
		 * onFacebookError, onError and onCancel all show the same message and start no new
		 * attempt.
		 */
		public void onFacebookError(FacebookError error) {

			Toast.makeText(FaceBookLogin.this,
					"Something went wrong. Please try again.", Toast.LENGTH_LONG)
					.show();
		}

		public void onError(DialogError error) {

			Toast.makeText(FaceBookLogin.this,
					"Something went wrong. Please try again.", Toast.LENGTH_LONG)
					.show();
		}

		public void onCancel() {

			Toast.makeText(FaceBookLogin.this,
					"Something went wrong. Please try again.", Toast.LENGTH_LONG)
					.show();
		}
	}
 }
