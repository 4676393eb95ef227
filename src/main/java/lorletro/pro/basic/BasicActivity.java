/*
 * Gives every screen one setup entry point and shared helpers: init() calls twenty-seven empty
 * hooks, with several names per stage so a subclass can override whichever it uses. The six
 * context getters all return the activity itself.
 */
package lorletro.pro.basic;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Base of the app's screens; it sets no content view. A subclass sets its own, then calls init()
 * (or one of its other names); init() runs the hooks below in a fixed order: title, extras, views,
 * data, listeners. Every hook does nothing unless the subclass overrides it.
 */
public class BasicActivity extends Activity {

    /**
     * Hooks within a stage also run in the written order, so a subclass overriding two names of
     * one stage, say initViews and findViews, gets them in that order. Views are found before data
     * is bound, and listeners are attached last, after the data hooks have filled the views.
     * Calling init twice runs every hook again.
     */
    protected void init() {
        initTitle();
        setupTitle();
        findTitleViews();
        initTitleRight();

        initExtra();
        initExtras();
        initVariables();

        initView();
        initViews();
        findViews();
        initWebView();

        initData();
        loadData();
        loadPreviewState();
        bindData();
        initValues();
        setupWebView();
        onPostInit();

        initListener();
        initListeners();
        setListeners();
        bindEvents();
        initEvents();
        bindListeners();
        setupListeners();
        bindTitleRightClick();
        initHook();
    }

    /**
     * initialize, initOthers, initAll, initLogic and initCommon are aliases that each run init
     * once; a subclass overriding one of them without calling super skips all the hooks.
     */
    protected void initialize() {
        init();
    }

    protected void initOthers() {
        init();
    }

    protected void initAll() {
        init();
    }

    protected void initLogic() {
        init();
    }

    protected void initCommon() {
        init();
    }

    protected void initTitle() {
    }

    protected void setupTitle() {
    }

    protected void findTitleViews() {
    }

    protected void initTitleRight() {
    }

    protected void initExtra() {
    }

    protected void initExtras() {
    }

    protected void initVariables() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void findViews() {
    }

    protected void initWebView() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void loadPreviewState() {
    }

    protected void bindData() {
    }

    protected void initValues() {
    }

    protected void setupWebView() {
    }

    protected void onPostInit() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void setListeners() {
    }

    protected void bindEvents() {
    }

    protected void initEvents() {
    }

    protected void bindListeners() {
    }

    protected void setupListeners() {
    }

    protected void bindTitleRightClick() {
    }

    protected void initHook() {
    }

    protected Context getContext() {
        return this;
    }

    protected Activity getActivity() {
        return this;
    }

    protected Context getActivityContext() {
        return this;
    }

    protected Activity getActivityInstance() {
        return this;
    }

    protected Context provideContext() {
        return this;
    }

    protected Activity provideActivity() {
        return this;
    }

    /**
     * Shows a short toast on this activity; showMessage and login below only forward to it, so
     * login shows its text and does nothing else.
     */
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void login(String message) {
        showToast(message);
    }
}
