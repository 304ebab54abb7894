/*
 * Handles a store's successful product-list result for Pay_Activity_Ru. It shows the monthly and
 * yearly price labels and builds the terms text. From the yearly price it works out a per-month
 * amount and the saving against the monthly price. Parse or split failures close the activity.
 */
package com.google.android.exoplayer2;

import android.util.Log;

import java.util.List;

import ru.rustore.sdk.pay.model.Product;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.menu.Pay_Activity_Ru;

public final class N implements l0.e, ru.rustore.sdk.core.tasks.e {

    public final Object b;

    public N(Object value) {
        this.b = value;
    }

    @Override
    public void onSuccess(Object result) {
        // Index 0 is read as the monthly product and index 1 as the yearly one, so the list needs
        // at least two entries.
        List products = (List) result;
        Pay_Activity_Ru activity = (Pay_Activity_Ru) this.b;
        activity.loading = true;
        activity.progressBar.setVisibility(4);
        Log.d("rupay", String.valueOf(((Product) products.get(0)).getProductId()));
        Log.d("rupay", String.valueOf(((Product) products.get(1)).getProductId()));
        Log.d("rupay", String.valueOf(((Product) products.get(1)).getAmountLabel()));
        String monthPrice = ((Product) products.get(0)).getAmountLabel().getValue();
        activity.price1MonthTextView.setText(monthPrice);
        activity.monthPrice = monthPrice;
        String yearPrice = ((Product) products.get(1)).getAmountLabel().getValue();
        activity.price1YearTextView.setText(yearPrice);
        activity.yearPrice = yearPrice;
        // Joins two resource strings and the yearly price label, with single spaces between them.
        String terms = activity.getResources().getString(R.string.pay_terms_of_use_text_1) + " "
                + activity.getResources().getString(R.string.pay_terms_of_use_text_1_add_year) + " " + activity.yearPrice;
        activity.prePayTerms1TextView.setText(terms);
        // When the monthly label is empty or a single space, the per-month label and the discount
        // are not computed.
        if (!monthPrice.equals("") && !monthPrice.equals(" ")) {
            try {
                // Keeps only digits and the characters ? ! . , and then drops one trailing dot and
                // one leading dot before parsing. For example "1 490 ₽" becomes "1490".
                double yearAmount = activity.parsePrice(yearPrice.replaceAll("[^0-9?!.,]", "").replaceAll("\\.$", "").replaceAll("^\\.", ""));
                // Removes whitespace, dots, commas and digits, so what is left is the currency
                // text, such as "₽" from "1 490 ₽".
                String currency = yearPrice.replaceAll("[\\s.,\\d]+", "");
                double perMonth;
                // Below 120 the per-month amount is rounded to cents, so 99 gives 8.25. From 120
                // up it is rounded to a whole number, so 1490 gives 124.0, and the ".0" appears in
                // the label.
                if (yearAmount < 120.0) {
                    perMonth = Math.round(yearAmount / 12.0 * 100.0) / 100.0;
                } else {
                    perMonth = Math.round(yearAmount / 12.0);
                }
                try {
                    // "$" is special in a regex, so it is swapped out before splitting
                    if (currency.contains("$")) {
                        currency = currency.replace("$", "@");
                        yearPrice = yearPrice.replace("$", "@");
                    }
                    // The underscores keep both ends non-empty, so a found currency splits the
                    // label into two parts. For example "_1490 ₽_" gives "_1490 " and "_". If
                    // there are fewer parts, the catch below is reached.
                    String[] parts = ("_" + yearPrice + "_").split(currency);
                    String perMonthLabel;
                    // keep the currency sign on the same side of the amount as in the store's label
                    if (parts[0].length() > parts[1].length()) {
                        perMonthLabel = perMonth + " " + currency + "/" + activity.getResources().getString(R.string.month_text);
                    } else {
                        perMonthLabel = currency + " " + perMonth + "/" + activity.getResources().getString(R.string.month_text);
                    }
                    // Puts back any "$" that was swapped for "@" before the split.
                    String shownLabel = perMonthLabel.contains("@") ? perMonthLabel.replace("@", "$") : perMonthLabel;
                    activity.perMonth1YearTextView.setText(shownLabel);
                } catch (ArrayIndexOutOfBoundsException e) {
                    // finish() does not leave this method, so the discount below is still
                    // computed.
                    Log.d("llll", "9");
                    activity.finish();
                }
                // The saving of the yearly plan against paying monthly, e.g. 67 a month against 150
                // gives "-55%".
                double monthAmount = activity.parsePrice(monthPrice.replaceAll("[^0-9?!.,]", "").replaceAll("\\.$", "").replaceAll("^\\.", ""));
                // The cast to int applies to the rounded percentage of perMonth against the
                // monthly amount, before it is subtracted from 100.
                String discount = "-" + (100 - (int) Math.round(perMonth / monthAmount * 100.0)) + "%";
                activity.salePercentTextView.setText(discount);
            } catch (NumberFormatException e) {
                Log.d("llll", "10");
                activity.finish();
            }
        }
    }
}
