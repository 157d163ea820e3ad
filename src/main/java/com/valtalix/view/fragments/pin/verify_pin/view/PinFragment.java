/*
 * Pin entry screen that checks the typed pin and then registers the device. Each text change goes
 * to GenericPinPresenter, which draws the dots through setDefaultPin and setInputPin and calls
 * onPinComplete; after a short delay verifyPin hands the pin, the mobile, area code and country
 * taken from a sticky MobileEvent, and device data to PinPresenter, which calls back into the
 * Observable-building verifyPin overload. On success userData is stored and the flow reaches
 * addDevice directly or through the terms dialog and acceptTnc. A successful add, or RESULT_OK
 * from DeviceManagementActivity, ends in callback.onVerifiedPin. Each network step records
 * methodName so onTryAgain can replay it.
 */
package com.valtalix.view.fragments.pin.verify_pin.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtalix.R;
import com.valtalix.api.OttApiService;
import com.valtalix.classes.analytics.AmplitudeAnalytics;
import com.valtalix.classes.analytics.GoogleAnalytics;
import com.valtalix.classes.analytics.MixPanelAnalytics;
import com.valtalix.dialog.ErrorDialog;
import com.valtalix.dialog.NoInternetDialog;
import com.valtalix.dialog.UpstreamTncDialog;
import com.valtalix.events.MobileEvent;
import com.valtalix.interfaces.DialogCallback;
import com.valtalix.model.user.user_data.UserData;
import com.valtalix.presenter.pin.GenericPinPresenter;
import com.valtalix.presenter.pin.GenericPinView;
import com.valtalix.service.web_socket.device_management.DeviceManagementSocketService;
import com.valtalix.utils.ActivityHelper;
import com.valtalix.utils.KeyboardHelper;
import com.valtalix.utils.MethodHelper;
import com.valtalix.utils.UserHelper;
import com.valtalix.utils.Utils;
import com.valtalix.utils.device.DeviceHelper;
import com.valtalix.view.activities.splash.view.SplashActivity;
import com.valtalix.view.custom.CustomEditText;
import com.valtalix.view.custom.CustomTextView;
import com.valtalix.view.fragments.base_fragment.BaseFragment;
import com.valtalix.view.fragments.pin.verify_pin.model.VerifyPinResponse;
import com.valtalix.view.fragments.pin.verify_pin.presenter.PinPresenter;
import com.valtalix.view.interfaces.GetMobileView;
import com.valtalix.view.shoor_update.add_device.AddDevicePresenter;
import com.valtalix.view.shoor_update.add_device.AddDeviceView;
import com.valtalix.view.shoor_update.device_management.DeviceManagementActivity;
import com.valtalix.view.shoor_update.tnc.TncPresenter;
import com.valtalix.view.shoor_update.tnc.TncResponse;
import com.valtalix.view.shoor_update.tnc.TncView;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import rx.Observable;

public class PinFragment extends BaseFragment implements UpstreamTncDialog.UpstreamTncDialogCallback,
        DialogCallback, GenericPinView, Pin, GetMobileView, AddDeviceView, TncView {

    @BindView(R.id.layout_pin)
    LinearLayout layoutPin;
    @BindView(R.id.edit_text_pin)
    CustomEditText editText;
    @BindView(R.id.text_view_pin_header)
    CustomTextView textViewHeader;
    @BindView(R.id.text_view_forgot_pin)
    CustomTextView textViewForgotPin;

    @BindString(R.string.pin_enter)
    String enterPin;

    @BindDrawable(R.drawable.pin_dot_default)
    Drawable defaultPin;

    @BindDrawable(R.drawable.pin_dot_input)
    Drawable inputPin;

    @Inject
    Activity activity;

    @Inject
    Context context;

    @Inject
    UserHelper userHelper;

    @Inject
    KeyboardHelper keyboardHelper;

    @Inject
    ActivityHelper activityHelper;

    @Inject
    PinPresenter pinPresenter;

    @Inject
    GenericPinPresenter genericPinPresenter;

    @Inject
    AddDevicePresenter addDevicePresenter;

    @Inject
    TncPresenter tncPresenter;

    @Inject
    NoInternetDialog noInternetDialog;

    @Inject
    ErrorDialog errorDialog;

    @Inject
    EventBus eventBus;

    /**
     * Set by verifyPin, addDevice and upstreamContinue; onTryAgain hands it with cls to
     * MethodHelper.reExecuteMethod, and it is null until one of those steps runs.
     */
    private String methodName;
    private Class cls;
    /**
     * Set only in onPinVerified; addDevice, startDeviceManagementService, onDeviceLimit and the
     * final callbacks dereference or pass it, so they need a verified pin first.
     */
    private UserData userData;

    /**
     * The host activity, cast in onAttach; every progress call and the final navigation go through
     * it.
     */
    private PinCallback callback;

    /**
     * Filled from the sticky MobileEvent via PinPresenter.checkEvent and null until that event
     * arrives; all three go into the verify request.
     */
    private String mobile;
    private String areaCode;
    private String country;

    @Inject
    DeviceHelper deviceHelper;

    @Inject
    @Named("ott")
    OttApiService ottApiService;

    @Inject
    UpstreamTncDialog upstreamTncDialog;

    @Inject
    AmplitudeAnalytics amplitudeAnalytics;

    @Inject
    MixPanelAnalytics mixPanelAnalytics;

    @Inject
    GoogleAnalytics googleAnalytics;

    /**
     * Posted from onResume with a 400 ms delay on editText to reopen the keyboard.
     */
    private Runnable mShowSoftInputRunnable = new Runnable() {
        @Override
        public void run() {
            showKeyboard();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558638, container, false);
        // Binding must come before initializeObjects, which reads layoutPin, textViewHeader and
        // editText.
        ButterKnife.bind(this, view);
        initializeObjects();
        showKeyboard();
        return view;
    }

    private void startDeviceManagementService() {
        // start service
        Intent intent = new Intent(activity, DeviceManagementSocketService.class);
        // user_id is taken from userData, so this needs a verified user.
        intent.putExtra("user_id", userData.getLbId());
        activity.startService(intent);
    }

    /**
     * Registers this device for the verified user with tncAccepted passed as true; it is reached
     * after terms are accepted, either from onPinVerified when userData says so or from
     * onAcceptTncSuccess.
     */
    private void addDevice() {
        methodName = Utils.getMethodName();
        String isoCode = userData.getIsoCode();
        String areaCode = userData.getAreaCode();
        String lbId = userData.getLbId();
        String deviceId = deviceHelper.getDeviceId();
        String deviceName = deviceHelper.getDeviceModelName();
        String deviceType = deviceHelper.getDeviceType();
        // The model name is sent both as deviceName and as model, while os comes from
        // getDeviceModel.
        String model = deviceHelper.getDeviceModelName();
        String os = deviceHelper.getDeviceModel();
        addDevicePresenter.addDevice(context, isoCode, areaCode, true, lbId, deviceId,
                deviceName, deviceType, model, "android",
                os);
    }

    /**
     * Reads the pin straight from editText at call time, so the delayed run from onPinComplete
     * sends whatever is in the field when it fires.
     */
    private void verifyPin() {
        methodName = Utils.getMethodName();
        String pin = editText.getText().toString();
        String deviceId = deviceHelper.getDeviceId();
        String deviceToken = deviceHelper.getDeviceToken();
        pinPresenter.verifyPin(context, mobile, pin, "android", deviceId, deviceToken, areaCode, country);
        // Analytics fire even when PinPresenter finds no connection or has no view and sends
        // nothing.
        sendAnalytics();
    }

    /**
     * Accepts the upstream terms for this mobile and area code; TncPresenter reports back through
     * onAcceptTncSuccess or onAcceptTncError.
     */
    private void upstreamContinue() {
        methodName = Utils.getMethodName();
        tncPresenter.onAcceptTnc(context, areaCode, mobile);
    }

    private void sendAnalytics() {
        amplitudeAnalytics.sendEvent(7);
        mixPanelAnalytics.sendEvent(7);
    }

    /**
     * Pin's overload: PinPresenter calls it to obtain the request, so the API service stays on the
     * fragment side; it is separate from the private no-argument verifyPin that starts the flow.
     */
    @Override
    public Observable<VerifyPinResponse> verifyPin(String mobile, String pin, String platform, String deviceId,
                                                   String deviceToken, String areaCode, String country) {
        return ottApiService.verifyPin(mobile, pin, platform, deviceId, deviceToken, areaCode, country);
    }

    /**
     * AddDeviceView's request builder; it forwards all ten arguments unchanged to ottApiService.
     */
    @Override
    public Observable<Response<Object>> addDevice(String isoCode, String areaCode, boolean tncAccepted,
                                                  String lbId, String deviceId, String deviceName,
                                                  String deviceType, String model, String platform,
                                                  String os) {
        return ottApiService.addDevice(isoCode, areaCode, tncAccepted, lbId, deviceId, deviceName, deviceType, model, platform, os);
    }

    /**
     * TncView's request builder, forwarding area code and mobile unchanged.
     */
    @Override
    public Observable<Response<TncResponse>> acceptTnc(String areaCode, String mobile) {
        return ottApiService.acceptTnc(areaCode, mobile);
    }

    public void initializeObjects() {
        // cls is paired with methodName in onTryAgain: the steps it names are this fragment's.
        cls = getClass();
        googleAnalytics.pageVisitEvent(getClass().getName());
        textViewHeader.setText(enterPin);
        genericPinPresenter.setLayoutPin(layoutPin);
        editText.requestFocus();
        // Each change passes the full text and its length, so deleting a digit updates the dots
        // just as adding one does.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                genericPinPresenter.setPin(text.length());
                genericPinPresenter.checkPin(text);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onGetMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void onGetAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public void onGetCountry(String country) {
        this.country = country;
    }

    @Override
    public void showProgress() {
        closeKeyboard();
        callback.showProgress();
    }

    @Override
    public void hideProgress() {
        callback.hideProgress();
    }

    /**
     * Both error paths hide progress first, since PinPresenter showed it before subscribing.
     */
    @Override
    public void onErrorWithRetry(String error) {
        hideProgress();
        errorDialog.showWithRetry(error);
    }

    @Override
    public void onError(String error) {
        hideProgress();
        errorDialog.show(error);
    }

    /**
     * No hideProgress here: PinPresenter calls this before it shows any progress.
     */
    @Override
    public void onInternetError() {
        noInternetDialog.show();
    }

    @Override
    public void onPinComplete() {
        // The request starts 500 ms after the pin is complete, if the fragment is still on screen.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isAdded()) {
                    verifyPin();
                }
            }
        }, 500);
    }

    /**
     * The given view must be an ImageView, or the cast throws ClassCastException; setInputPin has
     * the same rule.
     */
    @Override
    public void setDefaultPin(View view) {
        ImageView imageView = (ImageView) view;
        imageView.setImageDrawable(defaultPin);
    }

    @Override
    public void setInputPin(View view) {
        ImageView imageView = (ImageView) view;
        imageView.setImageDrawable(inputPin);
    }

    /**
     * Replays the step named by methodName on this fragment; before any network step has run,
     * methodName is null.
     */
    @Override
    public void onTryAgain() {
        MethodHelper.reExecuteMethod(this, cls, methodName);
    }

    /**
     * Clearing the text also fires the watcher with an empty pin, then resetPin clears the dots
     * and the keyboard comes back for a new try.
     */
    @Override
    public void onCancel() {
        editText.setText("");
        genericPinPresenter.resetPin();
        showKeyboard();
    }

    /**
     * mobile and areaCode from the event are written onto userData before it is stored, so later
     * steps and the host get them; country is not copied.
     */
    @Override
    public void onPinVerified(UserData userData) {
        hideProgress();
        closeKeyboard();
        userData.setMobile(mobile);
        userData.setAreaCode(areaCode);
        this.userData = userData;
        // The pin field is emptied right after a success, so coming back to this screen shows an
        // empty pin.
        editText.setText("");
        genericPinPresenter.resetPin();
        amplitudeAnalytics.setUserProperty(14, mobile);
        mixPanelAnalytics.setUserProperty(14, mobile);
        // Users who already accepted terms go straight to addDevice; others see the terms dialog,
        // whose continue leads through upstreamContinue and onAcceptTncSuccess to addDevice.
        if(userData.isTncAccepted()) addDevice();
        else upstreamTncDialog.show();
    }

    @OnClick(R.id.view_pin_back)
    public void onBack() {
        closeKeyboard();
        callback.onBack();
    }

    @OnClick(R.id.text_view_forgot_pin)
    public void onForgotPin() {
        closeKeyboard();
        callback.onForgotPin(mobile, areaCode, country);
    }

    public void showKeyboard() {
        editText.requestFocus();
        keyboardHelper.showKeyboard();
    }

    public void closeKeyboard() {
        keyboardHelper.hideKeyboard(editText);
    }

    @Override
    public void onForceLogout() {
        Intent mainAct = new Intent(activity, SplashActivity.class);
        mainAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainAct);
    }

    /**
     * Starts the device socket service, then opens device management with request code 11;
     * onActivityResult finishes the sign-in only on RESULT_OK for that code.
     */
    @Override
    public void onDeviceLimit() {
        startDeviceManagementService();
        Intent intent = new Intent(activity, DeviceManagementActivity.class);
        intent.putExtra("shoor_data", true);
        intent.putExtra("user_id", userData.getLbId());
        startActivityForResult(intent, 11);
    }

    /**
     * Device added: the socket service starts before the host is told, using the same userData.
     */
    @Override
    public void onAddDeviceSuccess() {
        startDeviceManagementService();
        callback.onVerifiedPin(userData);
    }

    @Override
    public void onAddDeviceError(String error) {
        onError(error);
    }

    @Override
    public void onUpstreamTncClose() {
        callback.onUpstreamTncClose();
    }

    @Override
    public void onUpstreamTncContinue() {
        upstreamContinue();
    }

    @Override
    public void onAcceptTncError(String error) {
        // Retry re-runs upstreamContinue, since that step set methodName last.
        hideProgress();
        errorDialog.showWithRetry(error);
    }

    @Override
    public void onAcceptTncSuccess() {
        addDevice();
    }

    /**
     * Sticky delivery means a MobileEvent posted before onStart still arrives on registering, on
     * the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMobileEvent(MobileEvent mobileEvent) {
        pinPresenter.checkEvent(mobileEvent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 11 with RESULT_OK completes; any other result leaves the user on this
        // screen.
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                callback.onVerifiedPin(userData);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement PinCallback, or this cast throws ClassCastException.
        callback = (PinCallback) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, matching the unregister below.
        eventBus.register(this);
    }

    @Override
    public void onResume() {
        editText.postDelayed(mShowSoftInputRunnable, 400L);
        super.onResume();
        pinPresenter.onResume();
        // Two or more leftover digits, for example "12", are cleared through onCancel; a single
        // digit stays.
        if(editText.getText().length() > 1) onCancel();
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pinPresenter.onDestroy();
    }
}
