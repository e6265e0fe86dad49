/*
 * Shows a popup for picking a lottery from tabbed categories and reports the pick through
 * CaizongSelectListener. setCurrentLotteryData must be called before initView. initView reads the
 * cached lottery list from YiboPreference, keeps entries with module code 3, and groups them by
 * czCode into pages. It then builds one tab per non-empty page and a grid of the current page's
 * lotteries. currentPos ties the tab to the grid: a tab change swaps the grid's list, and a grid
 * tap flags the chosen entry, fires the listener callbacks in a fixed order and dismisses the
 * window.
 */
package com.lansanex.yiboapp.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.adapter.SimplePopwindowAdapter;
import com.lansanex.yiboapp.data.LotteryData;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.data.YiboPreference;
import com.lansanex.yiboapp.entify.SimplePageBean;
import com.lansanex.yiboapp.utils.WindowUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 彩种选择弹窗
 */
public class V8SimpleCaizhongWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private Context context;
    private List<LotteryData> datas;
    /**
     * Layout resource for the popup content; -1 makes initView fall back to the default title-down
     * layout.
     */
    private int simpleLayout = -1;
    /**
     * Index into the page list built by initView of the page the grid shows; set from the current
     * lottery during setup and from tab selection afterwards.
     */
    private int currentPos = 0;
    /**
     * Page shown before the latest tab change; -1 until the first change.
     */
    private int lastPos = -1;
    private LotteryData currentLotteryData;
    private CaizongSelectListener caizongSelectListener;
    public V8SimpleCaizhongWindow(ViewGroup viewGroup, Context context, Activity activity) {
        super(context);
        this.context = context;
        setBackgroundDrawable(null);
        setOutsideTouchable(true); // 设置后，在点击到弹窗之外时，可以使弹窗消失
        setFocusable(true);
        // The width is copied from viewGroup when the window is built, so it is viewGroup's width
        // at that moment.
        setWidth(viewGroup.getWidth());
        setOnDismissListener(this);
    }

    public void setCurrentLotteryData(LotteryData currentLotteryData) {
        this.currentLotteryData = currentLotteryData;
    }

    public void initView(Context context) {
        final List<SimplePageBean> simplePageList = new ArrayList<>();
        if (simpleLayout == -1) {
            simpleLayout = R.layout.v8_popup_window_title_down;
        }
        View view = View.inflate(context, simpleLayout, null);
        setContentView(view);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        LinearLayout linearLayout = view.findViewById(R.id.ll_click_fold_up);
        // Labels used only to estimate the scroll offset of the selected tab in
        // recomputeTabOffset; they are not the tab texts.
        String[] split = "时时彩,低频彩,PK6,PK10,11选5,六合彩,快三,快乐十分,PC蛋蛋".split(",");
        // Both the fold-up bar and a tap on the content root close the window.
        linearLayout.setOnClickListener((view1)->{
            dismiss();
        });
        view.setOnClickListener((view1)->{
            dismiss();
        });
        Type type = new TypeToken<ArrayList<LotteryData>>() {
        }.getType();
        // Parses the cached lottery JSON as a list; the preference must hold a JSON array, since a
        // null result from fromJson makes the size loop below throw.
        List<LotteryData> lotteryData = new Gson().fromJson(YiboPreference.instance(context).getLotterys(), type);
        //仅保留 moduleCode 为 3 的彩种
        List<LotteryData> temp = new ArrayList<>();
        for(int i=0;i<lotteryData.size();i++){
            LotteryData lotteryData1 = lotteryData.get(i);
            if(lotteryData1.getModuleCode() == 3){
                temp.add(lotteryData1);
            }
        }
        lotteryData = temp;

        ArrayList<LotteryData> lotteryDataList1 = new ArrayList<>();
        ArrayList<LotteryData> lotteryDataList2 = new ArrayList<>();
        ArrayList<LotteryData> lotteryDataList3 = new ArrayList<>();
        ArrayList<LotteryData> lotteryDataList4 = new ArrayList<>();
        ArrayList<LotteryData> lotteryDataList5 = new ArrayList<>();
        ArrayList<LotteryData> lotteryDataList6 = new ArrayList<>();
        ArrayList<LotteryData> lotteryDataList7 = new ArrayList<>();
        ArrayList<LotteryData> lotteryDataList8 = new ArrayList<>();

        String cxCode;
        for (LotteryData lotteryData1 : lotteryData) {
            cxCode = lotteryData1.getCzCode();
            // Grouping uses the string czCode; a null code throws in the switch, and codes not
            // listed go to no page and are dropped.
            switch (cxCode) {
                case "1":
                case "2":
                case "9":
                case "51":
                case "52":
                    lotteryDataList1.add(lotteryData1);
                    break;
                case "3":
                case "8":
                case "53":
                    lotteryDataList2.add(lotteryData1);
                    break;
                case "5":
                case "14":
                case "55":
                    lotteryDataList3.add(lotteryData1);
                    break;
                case "10":
                case "58":
                case "100":
                    lotteryDataList4.add(lotteryData1);
                    break;
                case "6":
                case "66":
                case "666":
                    lotteryDataList5.add(lotteryData1);
                    break;
                case "4":
                case "15":
                case "54":
                    lotteryDataList6.add(lotteryData1);
                    break;
                case "7":
                case "11":
                case "57":
                    lotteryDataList7.add(lotteryData1);
                    break;
                case "12":
                    lotteryDataList8.add(lotteryData1);
                    break;
            }
        }
        // Pages are appended in this fixed order and only when non-empty, so a tab index is a
        // position in simplePageList, not a group number; with no page at all,
        // simplePageList.get(currentPos) below throws.
        if (lotteryDataList1.size() > 0)
            simplePageList.add(
                    new SimplePageBean("时时彩", lotteryDataList1));
        if (lotteryDataList2.size() > 0)
            simplePageList.add(new SimplePageBean("赛车", lotteryDataList2));
        if (lotteryDataList3.size() > 0)
            simplePageList.add(
                    new SimplePageBean("十一选五", lotteryDataList3));
        if (lotteryDataList4.size() > 0)
            simplePageList.add(
                    new SimplePageBean("快三", lotteryDataList4));
        if (lotteryDataList5.size() > 0)
            simplePageList.add(
                    new SimplePageBean("六合彩", lotteryDataList5));

        if (lotteryDataList6.size() > 0)
            simplePageList.add(
                    new SimplePageBean("福彩三D", lotteryDataList6));
        if (lotteryDataList7.size() > 0)
            simplePageList.add(
                    new SimplePageBean("PC蛋蛋", lotteryDataList7));
        if (lotteryDataList8.size() > 0)
            simplePageList.add(
                    new SimplePageBean("快乐十分", lotteryDataList8));
        // Only the first page holding a lottery whose name equals the current one gets its tab
        // selected and that lottery flagged; if none match, TabLayout selects the first tab added
        // and currentPos keeps its prior value.
        boolean isHasFirstSelect = false;
        for (int i = 0; i < simplePageList.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(simplePageList.get(i).getPageName());
            boolean isTabSelected = false;

            if (!isHasFirstSelect) {
                for (LotteryData temp1 : simplePageList.get(i).getLotteryData()) {
                    // currentLotteryData must be non-null here, or getName throws.
                    if (temp1.getName().equals(currentLotteryData.getName())) {
                        temp1.setSelect(true);
                        tabLayout.addTab(tab, true);
                        currentPos = i;
                        isTabSelected = true;
                        isHasFirstSelect = true;
                        break;
                    }
                }
            }
            if (!isTabSelected) {
                tabLayout.addTab(tab);
            }
        }
        GridView simplePopWindowGridView = view.findViewById(R.id.simple_pop_window_gridView);
        // The grid starts on currentPos's page, matching the tab chosen above.
        SimplePopwindowAdapter simpleAdapter = new SimplePopwindowAdapter(context, simplePageList.get(currentPos).getLotteryData());
        simplePopWindowGridView.setAdapter(simpleAdapter);
        simplePopWindowGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<LotteryData> lotteryData = simplePageList.get(currentPos).getLotteryData();
                // Both branches leave only the tapped item flagged: the first clears flags on
                // every page, the second only on the shown page; setList then redraws the grid.
                if (lastPos != currentPos) {
                    //切换过分类，清除所有分类的选中状态
                    for (SimplePageBean simplePageBean : simplePageList) {
                        for (LotteryData lotteryData1 : simplePageBean.getLotteryData()) {
                            lotteryData1.setSelect(false);
                        }
                    }
                    lotteryData.get(position).setSelect(true);
                    simpleAdapter.setList(lotteryData);
                } else {
                    for (LotteryData lotteryData1 : lotteryData) {
                        lotteryData1.setSelect(false);
                    }
                    lotteryData.get(position).setSelect(true);
                    simpleAdapter.setList(lotteryData);
                }

                // The listener hears of the entry even when it is null; a null entry then returns
                // before the other callbacks and before dismiss, so the window stays open.
                LotteryData currentLotteryData = simplePageList.get(currentPos).getLotteryData().get(position);
                if(caizongSelectListener != null){
                    caizongSelectListener.onCurrentLotteryChangeListener(currentLotteryData);
                }
                if (currentLotteryData == null) {
                    return;
                }
                if(caizongSelectListener != null){
                    // isPeilvVerion is true for six-mark codes or when isPeilvVersionMethod
                    // reports true; both flags go out first, then the clear callback, then the
                    // play-rule refresh with isSelectCaizong true.
                    boolean isPeilvVerion = UsualMethod.isSixMark(context, currentLotteryData.getCode()) || UsualMethod.isPeilvVersionMethod(context);
                    caizongSelectListener.onLhcSelectAndisPeilvVersionChangeListener(UsualMethod.isSixMark(context, currentLotteryData.getCode()), isPeilvVerion);
                    caizongSelectListener.onClearAndUpdateListener();
                    caizongSelectListener.refreshLotteryPlayRules(currentLotteryData.getCode(),true);
                }
                dismiss();
            }
        });
        // Registered after the tabs are added, so the selections made while building them do not
        // run it; each change stores the previous page in lastPos and swaps the grid to the new
        // page's list.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                lastPos = currentPos;
                currentPos = tab.getPosition();
                //切换数据源
                simpleAdapter.setList(simplePageList.get(currentPos).getLotteryData());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        recomputeTabOffset(currentPos, tabLayout, split);
    }

    public void setDatas(List<LotteryData> datas) {
        this.datas = datas;
    }

    public List<LotteryData> getDatas() {
        return datas;
    }

    @Override
    public void onDismiss() {
        // context must be an Activity or the cast throws; this runs on every dismissal: a grid
        // pick, the fold-up bar, a content tap or an outside touch.
        WindowUtils.setWindowAttributes((Activity) context, 1.0f);
    }

    /**
     *
     * @param currentPos  当前段数
     */
    private void recomputeTabOffset(int currentPos, TabLayout mTabLayout, String[] split){
        // The dp estimate is turned into pixels with the screen density, and the scroll is posted
        // to the view's queue rather than run at once, while the tabs just added are not yet laid
        // out.
        int i = getTabLayoutOffsetWidth(currentPos, split);
        //dp 换算为像素距离
        int v = (int)(i * context.getResources().getDisplayMetrics().density);
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mTabLayout.smoothScrollTo(v, 0);
            }
        });
    }

    /**
     * Estimates the dp width of the tabs left of currentPos as 14 per label character plus 12 per
     * tab; for currentPos 2, 时时彩 and 低频彩 give 6 characters, so 6*14 + 2*12 = 108 dp, or 216 px at
     * density 2.0; currentPos must not exceed the nine labels.
     */
    private int getTabLayoutOffsetWidth(int currentPos, String[] split){
        String s = "";
        for(int i=0;i<currentPos;i++){
            s += split[i];
        }
        return s.length() * 14 + currentPos * 12;
    }

    public void setCaizongSelectListener(CaizongSelectListener caizongSelectListener) {
        this.caizongSelectListener = caizongSelectListener;
    }

    /**
     * Callbacks for a grid pick, fired in the order declared; only the first runs for a null
     * entry.
     */
    public interface CaizongSelectListener{
        void onCurrentLotteryChangeListener(LotteryData currentLotteryData);

        void onLhcSelectAndisPeilvVersionChangeListener(boolean flag, boolean isPeilvVerion);

        void onClearAndUpdateListener();

        void refreshLotteryPlayRules(String code, boolean isSelectCaizong);
    }
}
