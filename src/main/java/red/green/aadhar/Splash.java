/*
 * Splash screen that places a full-width native express ad, 250 tall, into a container from the
 * layout and waits for the skip image to be tapped. The tap opens HomeActivity and finishes the
 * splash, so back does not return to it. The ad view's pause, resume and destroy follow the
 * activity's lifecycle callbacks.
 */
package red.green.aadhar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

public class Splash extends Activity {

    ImageView skipButton;

    private NativeExpressAdView nativeAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        loadNativeAd();

        skipButton = findViewById(R.id.skip);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent loadApp = new Intent(Splash.this, HomeActivity.class);
                startActivity(loadApp);
                finish();
            }
        });

    }


    /**
     * Creates the ad view in code and adds it to the container before loading; the request flags
     * two devices as test devices.
     */
    public void loadNativeAd() {
        LinearLayout nativeLayout = findViewById(R.id.native_ad_container);
        nativeLayout.setOrientation(LinearLayout.VERTICAL);
        nativeAdView = new NativeExpressAdView(this);
        nativeAdView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 250));
        nativeAdView.setAdUnitId(getString(R.string.admob_native_large));
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("7C0C1D9981A4240BF48AEA6884AE763F");
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        nativeLayout.addView(nativeAdView);
        nativeAdView.loadAd(adRequestBuilder.build());
    }

    @Override
    public void onResume() {
        super.onResume();
        // nativeAdView is created in onCreate, so it is set by the time this and the later
        // lifecycle methods run.
        nativeAdView.resume();
    }

    @Override
    public void onPause() {
        nativeAdView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        nativeAdView.destroy();
        super.onDestroy();
    }

}
