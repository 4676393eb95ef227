/*
 * Shows a work page inside a pull-to-refresh layout: the current farm name, which opens a farm
 * chooser, four tool shortcuts, a four-column grid of sample entries and a list led by a rotating
 * image banner. onCreateView first injects the views, then builds a bitmap cache holding a quarter
 * of the heap limit, then fills the sample list, and only then wires the views. The shortcut ids
 * in toolIds decide each slot's label and click action; the "109" shortcut checks permission and
 * calls requestFarmStart. requestFarmStart sends a GET to the server under a progress dialog and,
 * on success, opens group selection. Banner images come from the shared LRU cache or from a
 * background download, which stores them in that cache.
 */
package lorletro.pro.fragment;

import com.zhy.http.okhttp.callback.StringCallback;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.util.LruCache;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import lorletro.pro.R;
import lorletro.pro.activity.CheckCow.GroupSelectActivity;
import lorletro.pro.activity.address.AddressActivity;
import lorletro.pro.activity.idcontrol.IdcontrolActivity;
import lorletro.pro.activity.report.H5proActivity;
import lorletro.pro.activity.report.ReportActivity;
import lorletro.pro.adapter.TestAdapter;
import lorletro.pro.basic.BaseHolder;
import lorletro.pro.bean.APIContants;
import lorletro.pro.bean.FarmStartData;
import lorletro.pro.bean.TestData;
import lorletro.pro.bean.XsixData;
import lorletro.pro.parse.JsonResultParser;
import lorletro.pro.util.AccessChecker;
import lorletro.pro.util.LogUtil;
import lorletro.pro.widget.FullyGridLayoutManager;
import lorletro.pro.widget.FullyLinearLayoutManager;

public class WorkFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The view fields below are filled by WorkFragment$$ViewInjector in onCreateView and nulled in
     * onDestroyView, so they are usable only between those two calls.
     */
    @InjectView(R.id.ll_farm_select)
    LinearLayout llFarmSelect;
    @InjectView(R.id.farmname)
    TextView farmname;

    @InjectView(R.id.iv_tools1)
    ImageView ivTools1;
    @InjectView(R.id.tv_tools1)
    TextView tvTools1;
    @InjectView(R.id.ll_tools1)
    LinearLayout llTools1;
    @InjectView(R.id.iv_tools2)
    ImageView ivTools2;
    @InjectView(R.id.tv_tools2)
    TextView tvTools2;
    @InjectView(R.id.ll_tools2)
    LinearLayout llTools2;
    @InjectView(R.id.iv_tools3)
    ImageView ivTools3;
    @InjectView(R.id.tv_tools3)
    TextView tvTools3;
    @InjectView(R.id.ll_tools3)
    LinearLayout llTools3;
    @InjectView(R.id.iv_tools4)
    ImageView ivTools4;
    @InjectView(R.id.tv_tools4)
    TextView tvTools4;
    @InjectView(R.id.ll_tools4)
    LinearLayout llTools4;

    @InjectView(R.id.rv_custom)
    RecyclerView rvCustom;

    @InjectView(R.id.rv_work)
    RecyclerView rvWork;
    @InjectView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;


    /**
     * HomeAdapter keeps this same list instance, so its item count always follows this list's size
     * plus two.
     */
    ArrayList<XsixData> xsixList = new ArrayList<>();

    private String selectedType = "1";
    /**
     * Replaced on every requestFarmStart call; the network callbacks cancel whichever dialog is
     * current at that moment.
     */
    private ProgressDialog progressDialog;
    private int pageIndex = 1;

    /**
     * Gives one banner page per URL. Each page is a new full-size, centre-cropped ImageView.
     */
    private class BannerPagerAdapter extends StaticPagerAdapter {

        private ArrayList<String> imageUrls;

        public BannerPagerAdapter(ArrayList<String> urls) {
            imageUrls = urls;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            // A cache hit shows the image at once. On a miss a BitmapLoadTask fills this view when
            // its download ends, and the view stays empty if the download yields nothing.
            Bitmap bitmap = getCachedBitmap(imageUrls.get(position));
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            } else {
                new BitmapLoadTask(view).execute(imageUrls.get(position));
            }
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }
    }

    /**
     * Lays out the work list with two fixed rows ahead of the list items: a message row and the
     * banner row.
     */
    class HomeAdapter extends RecyclerView.Adapter {

        private final int typeTop = 1000;
        private final int typeBanner = 1001;
        private final int typeMessage = 1002;
        private final int typeFirst = 1003;
        private final int typeSecond = 1005;

        private ArrayList<XsixData> xsixList;

        public HomeAdapter(ArrayList<XsixData> list) {
            xsixList = list;
        }

        /**
         * Example with three list items: the count is 5, position 0 gets typeMessage, 1 gets
         * typeFirst, and 2 to 4 get typeSecond.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return typeMessage;
            } else if (position == 1) {
                return typeFirst;
            } else {
                return typeSecond;
            }
        }


        /**
         * Inflates message_item for the message type and item_first for the banner type.
         */
        public BaseHolder createHolder(ViewGroup parent, int viewType) {
            BaseHolder holder = null;
            switch (viewType) {
                case typeMessage:
                    holder = new MessageViewHolder(R.layout.message_item, parent, viewType);
                    break;
                case typeFirst:
                    holder = new FirstViewHolder(R.layout.item_first, parent, viewType);
                    break;
            }
            return holder;
        }


        /**
         * The banner holder is bound with null data because its bind builds its own URL list;
         * message holders are not bound here at all.
         */
        public void bindHolder(BaseHolder holder, int position) {
            if (holder instanceof FirstViewHolder) {
                FirstViewHolder firstViewHolder = (FirstViewHolder) holder;
                firstViewHolder.bind(null, position);
            } else if (holder instanceof SecondViewHolder) {
                SecondViewHolder secondViewHolder = (SecondViewHolder) holder;
                secondViewHolder.bind(null, position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return createHolder(viewGroup, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            bindHolder((BaseHolder) viewHolder, position);
        }

        @Override
        public int getItemCount() {
            // An empty list still yields two rows, the message row and the banner.
            return xsixList.size() + 2;
        }

        public class FirstViewHolder extends BaseHolder<ArrayList<String>> {
            public RollPagerView rollPager;

            public FirstViewHolder(int layoutId, ViewGroup parent, int viewType) {
                super(layoutId, parent, viewType);

                rollPager = (RollPagerView) itemView.findViewById(R.id.roll_view_pager);
            }

            /**
             * Every bind installs a fresh BannerPagerAdapter over the same four URLs. Pages
             * advance every 3000 ms with a 500 ms animation, and the hint dots are drawn in the
             * two given colours. The click listener does nothing.
             */
            @Override
            public void bind(ArrayList<String> data, int position) {
                super.bind(data, position);
                rollPager.setPlayDelay(3000);
                rollPager.setAnimationDurtion(500);
                ArrayList<String> imgs = new ArrayList<>();
                imgs.add("http://images.example:8019/Images/first_time_post_1.png");
                imgs.add("http://images.example:8019/Images/first_time_post_2.png");
                imgs.add("http://images.example:8019/Images/first_time_post_3.png");
                imgs.add("http://images.example:8019/Images/first_time_post_4.png");
                rollPager.setAdapter(new BannerPagerAdapter(imgs));
                rollPager.setHintView(new ColorPointHintView(getActivity(), Color.parseColor("#2EA7E0"), Color.WHITE));
                rollPager.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
            }

        }

        /**
         * bind passes the first string of its data to the fragment's bindToolItem as a tool id, so
         * it needs data with at least one element.
         */
        public class SecondViewHolder extends BaseHolder<ArrayList<String>> {

            HomeAdapter adapter;
            private LinearLayout toolLayout;
            private ImageView toolIcon;
            private TextView toolText;

            protected SecondViewHolder() {
                super(0, null, 0);
            }

            @Override
            public void bind(ArrayList<String> data, int position) {
                super.bind(data, position);
                adapter.getFragment().bindToolItem(data.get(0), toolLayout, toolIcon, toolText);
            }

        }

        public class MessageViewHolder extends BaseHolder<String> {

            public MessageViewHolder(int layoutId, ViewGroup parent, int viewType) {
                super(layoutId, parent, viewType);
            }

            @Override
            public void bind(String data, int position) {
                super.bind(data, position);

            }

        }

        public class FooterViewHolder extends BaseHolder<String> {

            protected FooterViewHolder() {
                super(0, null, 0);
            }

            @Override
            public void bind(String data, int position) {
                super.bind(data, position);

            }
        }

        /**
         * Returns the enclosing fragment so that holders can reach its methods.
         */
        final WorkFragment getFragment() {
            return WorkFragment.this;
        }

    }

    private HomeAdapter homeAdapter;

    /**
     * The order of steps matters. Views must be injected before initViews uses them, and the cache
     * must exist before any banner page asks it for a bitmap. initTestData runs before initViews
     * because TestAdapter receives testList itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.work, container,
                false);
        ButterKnife.inject(this, view);
        // maxMemory is in bytes and sizeOf also returns bytes, so the limit is in bytes: a 256 MB
        // heap limit gives 268435456 / 4 = 67108864 bytes of cache.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = maxMemory / 4;
        bitmapCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return bitmapSize(key, value);
            }

            // Weighs an entry by its pixel memory: 1000 x 500 pixels at 4 bytes each counts as
            // 2,000,000 bytes.
            protected int bitmapSize(String url, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };

        initTestData();
        initViews();

        return view;
    }

    /**
     * Holds shortcut ids in slot order; index 0 feeds the first shortcut, up to index 3 for the
     * fourth.
     */
    private ArrayList<String> toolIds = new ArrayList<>();
    private void initViews() {
        setupRecyclerViews();
        setupListeners();
        setupData();
        setupFarmSelect();
    }

    /**
     * Shows the farm name from APIContants, fills the shortcuts, then sets up both lists and the
     * refresh layout.
     */
    private void setupRecyclerViews() {
        farmname.setText(APIContants.FarmName);
        setupTools();



        // With four columns, the eight sample entries from initTestData form two rows.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getActivity(), 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvCustom.setLayoutManager(layoutManager);
        rvCustom.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        TestAdapter testAdapter = new TestAdapter(getActivity(), testList);
        rvCustom.setAdapter(testAdapter);

        FullyLinearLayoutManager layoutManager1 = new FullyLinearLayoutManager(getActivity());
        rvWork.setLayoutManager(layoutManager1);

        swipeRefresh.setOnRefreshListener(this);
        // The refresh circle comes to rest 24 dp below the top, converted to pixels by screen
        // density, so a density of 3.0 gives 72 px.
        swipeRefresh.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        homeAdapter = new HomeAdapter(xsixList);
        rvWork.setAdapter(homeAdapter);
    }

    /**
     * An empty list gets the four default ids. One to three ids are padded with "0" up to four, so
     * ["109"] becomes ["109","0","0","0"]. "0" matches no case in bindToolItem, so that slot gets
     * no label, icon or click handler. Only the first four ids are shown. Because the list lives
     * on the fragment, a later onCreateView finds it already full and adds nothing.
     */
    private void setupTools() {
        if (toolIds.size() == 0) {
            //使用默认
            toolIds.add("102");
            toolIds.add("109");
            toolIds.add("111");
            toolIds.add("113");
        } else if (toolIds.size() > 0 && toolIds.size() < 4) {
            while (toolIds.size() < 4) {
                toolIds.add("0");
            }
        }

        bindToolItem(toolIds.get(0), llTools1, ivTools1, tvTools1);
        bindToolItem(toolIds.get(1), llTools2, ivTools2, tvTools2);
        bindToolItem(toolIds.get(2), llTools3, ivTools3, tvTools3);
        bindToolItem(toolIds.get(3), llTools4, ivTools4, tvTools4);
    }

    private void setupListeners() {

    }

    private void setupData() {

    }

    /**
     * Opens IdcontrolActivity in "main" mode with request code 201.
     */
    private void setupFarmSelect() {
        llFarmSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), IdcontrolActivity.class);
                intent.putExtra("mode", "main");
                startActivityForResult(intent, 201);
            }
        });

    }

    /**
     * After reset the view fields are null, so callbacks that run later must check isAdded or null
     * first.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded here. The spinner is simply hidden after 1000 ms, unless the view is
        // gone by then. The Handler posts to the main thread because onRefresh is called there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(false);
            }
        }, 1000);
    }


    /**
     * The dialog can be dismissed with back but not by touching outside it. If the app's own
     * version name cannot be read, the dialog is closed, a message is shown and no request is
     * sent.
     */
    public void requestFarmStart() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.is_producing_list));
        progressDialog.show();

        String packageName = getActivity().getPackageName();
        String versionName;
        try {
            versionName = getActivity().getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            if (null != progressDialog && progressDialog.isShowing())
                progressDialog.cancel();
            Toast.makeText(getActivity(), getString(R.string.obtain_version_code), Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends the login key, farm id, app version and the user name with "-APP" appended as GET
        // parameters, plus InsertNew set to "0".
        OkHttpUtils
                .get()
                .url(APIContants.API_BASE + "CheckCow/Dairycow_Inventory_FarmStart.ashx?")
                .addParams("Logkey", APIContants.loginKey)
                .addParams("Farm_Id", APIContants.FarmId)
                .addParams("Version", versionName)
                .addParams("Creater", APIContants.Username + "-APP")
                .addParams("InsertNew", "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception ex, int id) {
                        // The answer can arrive after the fragment is detached. getString and
                        // getActivity would then fail or return nothing, so the callback returns
                        // early.
                        if (!isAdded())
                            return;
                        Toast.makeText(getActivity(), getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        if (null != progressDialog && progressDialog.isShowing())
                            progressDialog.cancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!isAdded())
                            return;
                        LogUtil.log(response);

                        FarmStartData data = JsonResultParser.parseJson(response, FarmStartData.class);
                        // An empty or non-JSON answer is reported like any unreadable answer.
                        if (data == null) {
                            Toast.makeText(getActivity(), getString(R.string.net_data_error), Toast.LENGTH_SHORT).show();
                            if (null != progressDialog && progressDialog.isShowing())
                                progressDialog.cancel();
                            return;
                        }
                        // IsSuccess "0" shows the server's message. IsSuccess "1" with Result_ID
                        // "1" shows the message, stores the DI farm id and opens group selection.
                        // IsSuccess "1" with Result_ID "0" only shows the message.
                        if (data.getIsSuccess().equals("0")) {
                            //失败
                            Toast.makeText(getActivity(), data.getResult().getResult_Info(), Toast.LENGTH_SHORT).show();
                            if (null != progressDialog && progressDialog.isShowing())
                                progressDialog.cancel();
                        } else if (data.getIsSuccess().equals("1")) {
                            //成功
                            if (data.getResult().getResult_ID().equals("1")) {
                                Toast.makeText(getActivity(), data.getResult().getResult_Info(), Toast.LENGTH_SHORT).show();
                                if (null != progressDialog && progressDialog.isShowing())
                                    progressDialog.cancel();
                                // Stored in the shared APIContants before GroupSelectActivity is
                                // started, with field_type set to "Group_Name".
                                APIContants.DI_FarmId = data.getResult().getDIFarm_Id();
                                Intent intent = new Intent(getActivity(), GroupSelectActivity.class);
                                intent.putExtra("field_type", "Group_Name");
                                startActivity(intent);

                            } else if (data.getResult().getResult_ID().equals("0")) {
                                Toast.makeText(getActivity(), data.getResult().getResult_Info(), Toast.LENGTH_SHORT).show();
                                if (null != progressDialog && progressDialog.isShowing())
                                    progressDialog.cancel();
                            }
                        }
                    }
                });
    }

    /**
     * Keyed by image URL and weighed in bytes; created in onCreateView.
     */
    private LruCache<String, Bitmap> bitmapCache;

    /**
     * Keeps an existing entry for the URL, so when two downloads of the same URL finish, only the
     * first bitmap is stored. The lookup also marks the entry as recently used.
     */
    private void cacheBitmap(String url, Bitmap bitmap) {
        if (getCachedBitmap(url) == null) {
            bitmapCache.put(url, bitmap);
        }
    }

    private Bitmap getCachedBitmap(String url) {
        return bitmapCache.get(url);
    }

    /**
     * doInBackground downloads and caches the bitmap on a worker thread. onPostExecute then sets
     * it on the target view on the main thread, and only when the result is not null.
     */
    class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {

        private ImageView targetView;

        public BitmapLoadTask(ImageView view) {
            this.targetView = view;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                targetView.setImageBitmap(bitmap);
            }
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = downloadBitmap(params[0]);
            if (bitmap != null) {
                cacheBitmap(params[0], bitmap);
            }
            return bitmap;
        }
    }

    /**
     * inSampleSize 2 halves both width and height, so an 800 x 600 image decodes to 400 x 300, a
     * quarter of the memory. Returns null for a malformed URL, an I/O error or data that cannot be
     * decoded.
     */
    private Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            URL uri = new URL(url);
            URLConnection conn = uri.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            bitmap = BitmapFactory.decodeStream(is, null, options);
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Gives a slot its label and click action by tool id: "102" opens H5proActivity, "109" starts
     * the farm check, "113" opens ReportActivity and "111" opens AddressActivity. Only "102" also
     * sets an icon, and any other id leaves the slot unchanged.
     */
    private void bindToolItem(String toolId, LinearLayout llLayout, ImageView ivTools, TextView tvTools) {
        switch (toolId) {
            case "102":
                tvTools.setText(getString(R.string.pro_report));
                ivTools.setImageResource(R.drawable.pro_report);
                llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), H5proActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case "109":
                tvTools.setText(getString(R.string.check_cow));
                llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //检查是否有权限操作这个功能
                        if(AccessChecker.hasPermission(toolId)) {
                            requestFarmStart();
                        }else{
                            Toast.makeText(getActivity(), getString(R.string.not_have_permission), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case "113":
                tvTools.setText(getString(R.string.check_cow_report));
                llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ReportActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case "111":
                tvTools.setText(getString(R.string.farm_contact));
                llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), AddressActivity.class);
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    private ArrayList<TestData> testList = new ArrayList<>();
    /**
     * Clears the list first so that a repeated onCreateView does not duplicate entries, then
     * builds eight entries. For i from 1 to 6 the name ends in i*i and the number is i*10+i
     * computed before the string join, so i = 3 gives 9 and "33", with id "1". Entry 7 gets id "2"
     * and entry 8 gets id "3", both with empty numbers.
     */
    private void initTestData() {
        testList.clear();
        for (int i = 1; i < 9; i++) {
            TestData testData = new TestData();
            if (i < 7) {
                testData.setName("泌乳牛" + i * i);
                testData.setNumber(i * 10 + i + "");
                testData.setId("1");
                testList.add(testData);
            } else if (i == 7) {
                testData.setName("刷新");
                testData.setId("2");
                testData.setNumber("");
                testList.add(testData);
            } else {
                testData.setName("更多");
                testData.setId("3");
                testData.setNumber("");
                testList.add(testData);
            }
        }
    }


}
