/*
 * Shows the premium subscription offer and connects it to the RuStore pay SDK. onCreate looks up
 * the SDK's static component, throwing RuStorePayClientNotCreated when it is null, and stores the
 * pay client. On a fresh start it hands that client the launching intent with the light theme. It
 * then wires the close, terms, month, year and subscribe views to listeners built with this
 * activity, and registers PurchaseAvailabilityCallback on a PurchaseAvailabilityResult task.
 * onNewIntent hands each later intent to the same client, so it relies on onCreate having set
 * rustorePayClient.
 */
package tat.example.ildar.seer.menu;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.A;

import java.util.Locale;

import ru.rustore.sdk.pay.model.PurchaseAvailabilityResult;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.SdkTheme;

import tat.example.ildar.seer.FragmentClickHandler;
import tat.example.ildar.seer.PayClickListener;
import tat.example.ildar.seer.PaymentClickListener;
import tat.example.ildar.seer.R;

public class Pay_Activity_Ru extends AppCompatActivity {

    public TextView titleTextView;
    public TextView benefitsTextView;
    public TextView prePayTerms1TextView;
    public TextView prePayTerms2TextView;
    public ImageView cupImageView;
    public ImageView rateImageView;

    public LinearLayout layout1MonthView;
    public LinearLayout layout1YearView;
    public TextView price1MonthTextView;
    public TextView price1YearTextView;
    public TextView perMonth1YearTextView;
    public TextView salePercentTextView;

    public TextView rateTextView;

    public Button subscribeButton;
    public View polosaYearView;

    /**
     * Set from the SDK component in onCreate and reused by onNewIntent.
     */
    public ru.rustore.sdk.pay.b rustorePayClient;
    public Intent pendingIntent;
    public static final int DEFAULT_CODE = 0;

    public ProgressBar progressBar;
    public boolean loading;
    public String monthPrice;
    public String yearPrice;
    public int retryLimit;

    public SoundPool soundPool;
    public boolean soundEnabled;
    public int clickSoundId;

    public Pay_Activity_Ru() {
        new Bundle();
        // Every new instance starts with retryLimit at 12.
        retryLimit = 12;
    }

    /**
     * Keeps that a subscription was bought here, in the private "mysettings" file under the key
     * "subscription". The subscription itself is read from the payment service at each start.
     */
    public final void saveSubscription() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // this call neither waits nor reports a failure.
        getSharedPreferences("mysettings", MODE_PRIVATE).edit().putBoolean("subscription", true).apply();
    }

    public final void playClickSound() {
        if (soundEnabled)
            soundPool.play(clickSoundId, 0.12F, 0.12F, 1, 0, 1.0F);
    }

    /**
     * Hides the title, both plan rows, the subscribe button, both terms texts, the cup and rate
     * images and the rate text. benefitsTextView, salePercentTextView, polosaYearView and
     * progressBar keep their current visibility.
     */
    public final void hideAllViews() {
        titleTextView.setVisibility(View.GONE);
        layout1MonthView.setVisibility(View.GONE);
        layout1YearView.setVisibility(View.GONE);
        subscribeButton.setVisibility(View.GONE);
        prePayTerms1TextView.setVisibility(View.GONE);
        prePayTerms2TextView.setVisibility(View.GONE);
        cupImageView.setVisibility(View.GONE);
        rateImageView.setVisibility(View.GONE);
        rateTextView.setVisibility(View.GONE);
    }

    // Turns a localized price string into a number with '.' as the decimal separator
    public final double parsePrice(String price) {
        String result = "";

        try {
            // With both separators present, whichever comes first is treated as grouping and the
            // other as decimal. For "1,299.00" the comma (index 1) precedes the dot (index 5), so
            // the string splits on "." into "1,299" and "00", giving "1299.00" and 1299.0.
            // "1.299,00" splits on "," instead, with the same result.
            if (price.contains(",") && price.contains(".")) {
                String[] args;
                if (price.indexOf(",") < price.indexOf(".")) {
                    args = price.split("\\.");
                } else {
                    args = price.split(",");
                }

                // Only the part after the first decimal separator becomes the fraction. All
                // grouping marks are stripped from the whole part.
                String cents = args[1];
                String roubles = args[0].replace(",", "").replace(".", "");
                result = roubles + "." + cents;
            } else
                result = price.replace(",", ".");
        }  catch(ArrayIndexOutOfBoundsException e) {
            // A string ending in the later separator, such as "1,299.", splits into a single
            // element, so args[1] throws and the activity is finished.
            Log.d("llll", "11");
            finish();
        }

        return Double.parseDouble(result);
    }

    @Override
    public final void onBackPressed() {
        playClickSound();
        Log.d("llll", "12");
        finish();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // The whole body, super.onCreate included, runs inside this try, so any Throwable, checked
        // or not, leaves through rethrow unchanged.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.pay_activity);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenHeight = dm.heightPixels;

            // When the pay SDK has not been initialized, this static component is null and
            // RuStorePayClientNotCreated is thrown before any view is looked up.
            ru.rustore.sdk.pay.internal.di.a paySdkComponent = ru.rustore.sdk.pay.internal.di.a.u3;
            if (paySdkComponent == null) {
                throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it",
                        null, 2, null);
            }
            rustorePayClient = ((ru.rustore.sdk.pay.e) paySdkComponent.l3.getValue()).c;
            // The launching intent is handed over only on a fresh creation. After recreation,
            // savedInstanceState is not null and this is skipped; later intents arrive through
            // onNewIntent.
            if (savedInstanceState == null) {
                rustorePayClient.a(getIntent(), SdkTheme.LIGHT);
            }

            progressBar = findViewById(R.id.progressBar);
            // The spinner is visible from the start, and nothing in onCreate hides it.
            progressBar.setVisibility(View.VISIBLE);

            titleTextView = findViewById(R.id.titleTextView);
            benefitsTextView = findViewById(R.id.benefitsTextView);
            prePayTerms1TextView = findViewById(R.id.prePayTerms1TextView);
            prePayTerms2TextView = findViewById(R.id.prePayTerms2TextView);
            polosaYearView = findViewById(R.id.polosa_year);
            cupImageView = findViewById(R.id.cupImage);
            TextView termsOfUseButton = findViewById(R.id.termsOfUseButton);

            layout1MonthView = findViewById(R.id.layout1month);
            layout1YearView = findViewById(R.id.layout1year);
            salePercentTextView = findViewById(R.id.sale_percent);
            rateImageView = findViewById(R.id.rateImage);
            rateTextView = findViewById(R.id.rateTextView);

            subscribeButton = findViewById(R.id.buttonStartSubscribe);
            subscribeButton.setText(getResources().getString(R.string.activate_premium_text_1year));

            price1MonthTextView = findViewById(R.id.price1month);
            price1YearTextView = findViewById(R.id.price1year);
            perMonth1YearTextView = findViewById(R.id.perMonth1year);
            TextView localeTextView = findViewById(R.id.localeTextView);

            // On displays 1280 pixels tall or less the cup image is hidden. For example, a height
            // of 1280 hides it and a height of 1920 keeps it.
            if (screenHeight <= 1280)
                cupImageView.setVisibility(View.GONE);

            Button closeButton = findViewById(R.id.closeButton);
            // The click targets set here are the close button, the terms text, both plan rows and
            // the subscribe button, each built with this activity.
            closeButton.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.receipt.DispatchClickListener(5, this));
            termsOfUseButton.setOnClickListener(new PayClickListener(this, 1));

            prePayTerms1TextView.setText(getResources().getString(R.string.pay_terms_of_use_text_1));

            layout1MonthView.setOnClickListener(new A(3, this));
            layout1YearView.setOnClickListener(new FragmentClickHandler(this, 2));
            subscribeButton.setOnClickListener(new PaymentClickListener(this, 2));

            // Only the exact default locale "en_US" replaces both price labels with the US default
            // strings. Other locales keep whatever the layout holds, and the raw locale string is
            // shown below.
            if (Locale.getDefault().toString().equals("en_US")) {
                price1MonthTextView.setText(getResources().getString(R.string.price_1_month_us_default));
                price1YearTextView.setText(getResources().getString(R.string.price_1_year_us_default));
            }
            localeTextView.setText(Locale.getDefault().toString());

            pendingIntent = new Intent();

            // The component is checked again before its value is cast to the client used for the
            // PurchaseAvailabilityResult task.
            ru.rustore.sdk.pay.internal.di.a paySdkComponent1 = ru.rustore.sdk.pay.internal.di.a.u3;
            if (paySdkComponent1 == null) {
                throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it",
                        null, 2, null);
            }
            ru.rustore.sdk.pay.e payClient = (ru.rustore.sdk.pay.e) paySdkComponent1.l3.getValue();

            // PurchaseAvailabilityCallback receives both this activity and the client and is
            // registered in the first argument slot. A second handler is registered in the second
            // slot through a separate call on the same task.
            ru.rustore.sdk.core.tasks.g<PurchaseAvailabilityResult> result = payClient.a_4.a();
            result
                    .a(new PurchaseAvailabilityCallback(this, payClient), null);
            result
                    .a(null, new androidx.constraintlayout.core.a(6));

            soundPool = (new SoundPool.Builder())
                    .setMaxStreams(10)
                    .build();
            soundPool.setOnLoadCompleteListener(new PayActivitySoundLoadListener(this));
            clickSoundId = soundPool.load(this, R.raw.click, 1);

        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Each intent delivered to the running activity goes to the pay client with the light theme,
     * as the first one did in onCreate.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        rustorePayClient.a(intent, SdkTheme.LIGHT);
        Log.d("rupay", "пришли обратно");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (soundPool != null)
            soundPool.release();
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. The
        // declared RuntimeException return type only lets callers write "throw rethrow(...)" so
        // the compiler sees that path end.
        throw (T) thrown;
    }

}
