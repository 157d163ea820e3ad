/*
 * Compound mobile-number input built from an inflated layout: flag image, prefix text, number
 * field and error line. Taps on the flag or prefix and each text change go to the single callback
 * from setCallback; until it is set they are dropped. setError shows a message that the next text
 * change hides.
 */
package com.valtalix.view.custom;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.valtalix.R;

/**
 * Mobile number field: country flag and area-code prefix (a tap on either asks for a country),
 * the number, and an error line under it that the next edit clears.
 */
public class CustomFieldMobile extends LinearLayout {

    /**
     * Host listener: onCustomMobileTextChanged gets the full text after every change,
     * onSelectCountry each tap on the flag or prefix.
     */
    public interface CustomFieldMobileCallback {
        void onCustomMobileTextChanged(String text);

        void onSelectCountry();
    }

    private final ImageView imageViewFlag;
    private final CustomTextView textViewPrefix;
    private final CustomEditText editText;
    private final CustomTextView textViewError;
    private CustomFieldMobileCallback callback;

    public CustomFieldMobile(Context context) {
        this(context, null);
    }

    public CustomFieldMobile(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with this as root adds the layout's views as children of this vertical layout,
        // so the findViewById calls below need the four ids in custom_field_mobile.
        inflate(context, R.layout.custom_field_mobile, this);
        imageViewFlag = findViewById(R.id.image_view_flag);
        textViewPrefix = findViewById(R.id.text_view_prefix);
        editText = findViewById(R.id.edit_text_field);
        textViewError = findViewById(R.id.text_view_error);

        OnClickListener selectCountry = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) callback.onSelectCountry();
            }
        };
        imageViewFlag.setOnClickListener(selectCountry);
        textViewPrefix.setOnClickListener(selectCountry);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher also fires for setText, so calling setText after setError hides the
                // error as well, whatever text is set.
                textViewError.setVisibility(GONE);
                if (callback != null) callback.onCustomMobileTextChanged(s.toString());
            }
        });
    }

    public void setCallback(CustomFieldMobileCallback callback) {
        this.callback = callback;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public CustomEditText getEditText() {
        return editText;
    }

    public void setError(String error) {
        textViewError.setText(error);
        textViewError.setVisibility(VISIBLE);
    }

    /** The flag image URL of the chosen country; the plain flag shape while none loads. */
    public void setFlag(String url) {
        // Null, empty or blank URLs show the bundled flag drawable; otherwise Picasso loads the
        // URL with that same drawable as placeholder and on failure.
        if (url == null || url.trim().isEmpty()) {
            imageViewFlag.setImageResource(R.drawable.flag);
        } else {
            Picasso.with(getContext()).load(url).placeholder(R.drawable.flag)
                    .error(R.drawable.flag).into(imageViewFlag);
        }
    }

    public void setPrefix(String prefix) {
        textViewPrefix.setText(prefix);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void maxLength(int length) {
        // setFilters replaces every filter the field had, so the length limit is the only one
        // afterward; a length of 10 cuts input beyond ten characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }
}
