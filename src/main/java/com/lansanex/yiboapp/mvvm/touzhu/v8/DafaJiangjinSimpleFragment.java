/*
 * Runs a lottery bet pane: it builds the ball rows for the chosen play, turns ball taps or a
 * random pick into a numbers string and a note count, and shows the count, money and prize at the
 * bottom. A tap reaches onViewClick, which clears the bottom state and queues a TouzhuThread on
 * TouzhuThreadPool. The thread computes numbers and count away from the main thread and sends them
 * to TouzhuHandler, which writes them into the fragment's fields. The multiplier box, the +/-
 * buttons and the 元/角/分 picker then rescale the money through adjustMoney and updateBottom.
 * onPlayTouzhu saves the order as an OrderDataInfo and opens TouzhuOrderActivity with it as JSON.
 * The host activity must implement UpdateListener, because results and clears are reported to it
 * through a cast.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v8;

import android.app.Fragment;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.activity.TouzhuOrderActivity;
import com.lansanex.yiboapp.adapter.PlayPaneSimpleAdapter;
import com.lansanex.yiboapp.data.ChannelListener;
import com.lansanex.yiboapp.data.DatabaseUtils;
import com.lansanex.yiboapp.data.JieBaoZhuShuCalculator;
import com.lansanex.yiboapp.data.LotteryAlgorithm;
import com.lansanex.yiboapp.data.LotteryPlayLogic;
import com.lansanex.yiboapp.data.TouzhuThreadPool;
import com.lansanex.yiboapp.data.UpdateListener;
import com.lansanex.yiboapp.data.YiboPreference;
import com.lansanex.yiboapp.entify.BallListItemInfo;
import com.lansanex.yiboapp.entify.BallonRules;
import com.lansanex.yiboapp.entify.OrderDataInfo;
import com.lansanex.yiboapp.interfaces.PlayItemSelectListener;
import com.lansanex.yiboapp.ui.XEditText;
import com.lansanex.yiboapp.utils.Utils;

import crazy_wrapper.Crazy.dialog.ActionSheetDialog;
import crazy_wrapper.Crazy.dialog.OnOperItemClickL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Gets play changes and ball events through PlayItemSelectListener. ballonDatas is the one list
 * shared by the adapter, this class and the worker tasks, and it is only ever cleared and refilled
 * in place, never replaced.
 */
public class DafaJiangjinSimpleFragment extends Fragment implements PlayItemSelectListener, ChannelListener {

    public static final String TAG = DafaJiangjinSimpleFragment.class.getSimpleName();

    private String cpBianHao; //彩种编号
    private ListView playListview;
    private TextView playRuleTV;
    private TextView modeTxt;
    private TextView zhushuTV, moneyTV;
    private List<BallonRules> ballonDatas = new ArrayList<>();
    private PlayPaneSimpleAdapter playAdapter;
    private boolean isShake = false;
    private String selectPlayCode = "";//选中的玩法代码
    private String selectRuleCode = "";//选中的子玩法代码
    private String selectPlayName = ""; //选中的玩法名称
    private String selectSubPlayName = "";//选中的副名称
    private String currentQihao = "";//当前奖期
    /**
     * 0 is 元, 1 is 角, 2 is 分. adjustMoney and adjustMinBounds divide by 1, 10 or 100 for these,
     * and addZhuDang stores them as mode 100, 110 or 111.
     */
    public int selectModeIndex = 0;//投注模式金额 元角分

    /**
     * Written only by TouzhuHandler from a worker result and reset to 0 by clearZhushuBottonView.
     * It sets the clear button's text and decides whether a bet may be placed.
     */
    private int calcOutZhushu;//计算出来的注数
    private int selectedBeishu = 1;//投注的倍数
    private String selectedNumbers; //选中的号码
    private float selectedMoney;//投注的金额
    /**
     * selectedMinBounds and bounds both get the prize from onPlayRuleSelected. updateBottom
     * displays bounds scaled for the current mode.
     */
    private float selectedMinRateBack;//选中的返水比值
    private float selectedMinBounds = 0;//选中的最小赔率
    private float bounds = 0;

    private String cpCode = "", cpVersion = String.valueOf(1);//彩种code和版本
    /**
     * Price of one note in 元 before the mode divisor: one note at multiplier 1 costs 2 元, 0.2 in 角
     * mode and 0.02 in 分 mode.
     */
    public static final int BASIC_MONEY = 2;
    /**
     * Message.what that TouzhuThread uses to hand its result to TouzhuHandler.
     */
    public static final int HANDLE_TOUZHU = 5;
    private String cpName = "";
    private long cpDuration;

    private SoundPool buttonPool;
    private int buttonAudioID;
    private boolean isPlaySound;
    Button confirmBtn;
    private TouzhuHandler ayncHandler;
    /**
     * Multiplier mirrored from the input box so the +/- buttons can step it. The minus button
     * keeps it at 1 or more.
     */
    private int currentCount = 1;
    /**
     * While true, ball taps and bet submission are refused with a toast.
     */
    private boolean isFengPan = false;

    private Button clear_jixuan;

    private XEditText beishuInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jiangjin_simple_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initView runs first because the views and listeners it binds are used by everything
        // below. The handler is created here on the main thread, so worker results are delivered
        // there.
        initView(view);
        initKeySound();
        ayncHandler = new TouzhuHandler(this);
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        int screenWidth = metric.widthPixels;
        // When the play codes are still empty this returns null, and the pane stays empty until
        // onPlayRuleSelected supplies a play.
        List<BallonRules> list = calcPaneMessageByPlayRule(cpVersion, cpCode, selectPlayCode, selectRuleCode);
        if (null != list) {
            ballonDatas.clear();
            ballonDatas.addAll(list);
        }
        playAdapter = new PlayPaneSimpleAdapter(getActivity(), ballonDatas, R.layout.play_pane_item_simple);
        playAdapter.setPlayItemSelectListener(this);
        playListview.setAdapter(playAdapter);
        isPlaySound = YiboPreference.instance(getActivity()).isButtonSoundAllow();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the rows when the fragment leaves its activity.
        ballonDatas.clear();
    }

    public void setCpBianHao(String bianhao) {
        cpBianHao = bianhao;
    }

    /**
     * The bounds argument is overwritten. The prize shown is the field bounds divided for the
     * mode, so 19.5 in 角 mode shows 1.950. Nothing is drawn before initView has bound the two text
     * views.
     */
    public void updateBottom(int zhushu, double money, float bounds) {
        bounds = adjustMinBounds(this.bounds, selectModeIndex);
        if (null != zhushuTV && null != moneyTV) {
            zhushuTV.setText(String.format(Locale.CHINA, "共选中%d注", zhushu));
            moneyTV.setText(String.format(Locale.CHINA, "共%.2f元，奖金%.3f元", money, bounds));
        }

    }

    /**
     * Returns null when either play code is empty or when LotteryAlgorithm has no rules for the
     * play. Otherwise it converts each row's number list and post numbers into ball items the
     * adapter can mark as selected.
     */
    private List<BallonRules> calcPaneMessageByPlayRule(String cpVersion, String cpCode, String selectPlayCode, String selectRuleCode) {
        if (Utils.isEmptyString(selectPlayCode) || Utils.isEmptyString(selectRuleCode)) return null;
        List<BallonRules> list = LotteryAlgorithm.figureOutPlayInfo(cpVersion, cpCode, selectPlayCode, selectRuleCode);
        if (list == null) {
            return null;
        }
        for (BallonRules ball : list) {
            ball.setBallonsInfo(LotteryAlgorithm.convertNumListToEntifyList(ball.getNums(),ball.getPostNums()));
        }
        return list;
    }

    private void initKeySound() {
        // A pool is only created when button sound is allowed. onViewClick calls this again when
        // the pool or the sound id is missing.
        if (YiboPreference.instance(getActivity()).isButtonSoundAllow()) {
            buttonPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
            buttonAudioID = buttonPool.load(getActivity(), R.raw.bet_select, 1);
        }
    }

    private void initView(View view) {
        playListview = view.findViewById(R.id.xlistview);
        playListview.setDividerHeight(3);
        playRuleTV = view.findViewById(R.id.play_rule);
        modeTxt = view.findViewById(R.id.mode_btn);
        modeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseModeList();
            }
        });
        view.findViewById(R.id.ll_ib_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseModeList();
            }
        });
        view.findViewById(R.id.fl_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound is applied here. The text watcher only warns above
                // MAX_BEISHU_LENGTH characters.
                currentCount++;
                changeBetText();
            }
        });
        view.findViewById(R.id.fl_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button never steps the multiplier below 1.
                if (currentCount <= 1) {
                    currentCount = 1;
                    return;
                }
                currentCount--;
                changeBetText();
            }
        });

        beishuInput = view.findViewById(R.id.beishu_input);
        beishuInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                beishuInput.setCursorVisible(true);
                return false;
            }
        });
        beishuInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String beishuStr = s.toString();
                // A leading zero is rejected by resetting the box to 1. That setText re-enters
                // this watcher, which then processes "1" normally.
                if (beishuStr.startsWith("0")) {
                    Toast.makeText(getActivity(), "倍数不可以为0", Toast.LENGTH_SHORT).show();
                    beishuInput.setText("1");
                    return;
                }
                // An empty box leaves the multiplier and the money as they were until digits are
                // typed.
                if (Utils.isEmptyString(beishuStr)) {
                    return;
                }
                if (!Utils.isNumeric(beishuStr)) {
                    showToast(R.string.input_correct_beishu_format);
                    return;
                }
                int parsedBeishu;
                // Digits that pass isNumeric can still exceed int range, for example 3000000000,
                // so a parse failure is also reported as a bad format.
                try {
                    parsedBeishu = Integer.parseInt(beishuStr);
                } catch (NumberFormatException e) {
                    showToast(R.string.input_correct_beishu_format);
                    return;
                }
                //用户自己输入倍数改变时 需要对currentCount赋值
                if (TextUtils.isEmpty(beishuInput.getText().toString())) {
                    currentCount = 0;
                } else {
                    currentCount = Integer.parseInt(beishuInput.getText().toString());
                }
                updateBottomWithBeishChange(parsedBeishu);
            }

            @Override
            public void afterTextChanged(Editable s) {
                //检查输入值的合法性
                if (s.length() > MAX_BEISHU_LENGTH) {
                    // Only a toast is shown here. The text stays as typed, and onTextChanged has
                    // already applied its value.
                    String errorMsg = String.format("当前允许输入最大倍数长度为%d位", MAX_BEISHU_LENGTH);
                    Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                }

            }
        });

        clear_jixuan = view.findViewById(R.id.clear_jixuan);
        clear_jixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button clears the pane when notes are counted and makes a random pick
                // when none are. On the random path TouzhuThread fills the rows itself.
                if (calcOutZhushu > 0) {
                    clearViewAfterBetSuccess();
                } else {
                    responseTouzhu(getActivity(), ballonDatas, cpVersion, cpCode, selectPlayCode, selectRuleCode, true);
                }
            }
        });
        confirmBtn = view.findViewById(R.id.confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayTouzhu();
            }
        });
        zhushuTV = view.findViewById(R.id.zhushu_txt);
        moneyTV = view.findViewById(R.id.money_txt);

    }

    /**
     * Only the button background changes here, because the tap and bet guards read isFengPan. The
     * isAdded checks skip the background change while the fragment is not attached.
     */
    public void setFengPan(boolean fengPan) {
        this.isFengPan = fengPan;
        if (fengPan) {
            if (isAdded()) {
                confirmBtn.setBackgroundResource(R.drawable.red_corner_btn_bg_press_unenable);
            }
        } else {
            if (isAdded()) {
                confirmBtn.setBackgroundResource(R.drawable.v8_bg_btn_gradient_corner);
            }

        }
    }

    //当改变倍数时 显示投注信息
    private void changeBetText() {
        // setText also fires the text watcher, which updates currentCount and the bottom from the
        // same value. The bottom is therefore computed twice, with the same result.
        beishuInput.setText(String.valueOf(currentCount));
        updateBottomWithBeishChange(currentCount);
    }

    //当改变倍数后 显示改变后的信息
    private void updateBottomWithBeishChange(int beishu) {
        // Example: multiplier 3, 4 notes, 角 mode gives 3 × 2 × 4 / 10 = 2.40 元 on the bottom line.
        this.selectedBeishu = beishu;
        this.selectedMoney = adjustMoney(beishu, calcOutZhushu, selectModeIndex);
        updateBottom(calcOutZhushu, selectedMoney, selectedMinBounds);
    }

    /**
     * 切换投注模式
     */
    private int switchMode(int index) {
        // Limits the picked index to what the configured mode allows: 100 forces 0, 110 accepts 0
        // or 1, and 111 accepts 0 to 2. An index outside the allowed set, or an unknown mode
        // value, keeps the previous selectModeIndex.
        String mode = YiboPreference.instance(getActivity()).getYjfMode();
        // With no configured mode the chosen index is taken. A non-empty value must be numeric, or
        // parseInt throws.
        if (Utils.isEmptyString(mode)) return index;
        int yjfMode = Integer.parseInt(mode);
        if (yjfMode == 100) {//元
            selectModeIndex = 0;
        } else if (yjfMode == 110) {//元角
            if (index == 0) selectModeIndex = 0;
            else if (index == 1) selectModeIndex = 1;
        } else if (yjfMode == 111) {//元角分
            if (index == 0) selectModeIndex = 0;
            else if (index == 1) selectModeIndex = 1;
            else if (index == 2) selectModeIndex = 2;
        }
        return selectModeIndex;
    }

    /**
     * Returns null when no mode is configured, which lets showChooseModeList fall back to all
     * three units. A numeric value other than 100, 110 or 111 also gives all three. The entries
     * are ordered 0, 1, 2, so a dialog position lines up with switchMode.
     */
    private String[] getModeArrayWithConfig() {
        String mode = YiboPreference.instance(getActivity()).getYjfMode();
        if (Utils.isEmptyString(mode)) return null;
        String[] stringItems = {"元", "角", "分"};
        int yjfMode = Integer.parseInt(mode);
        if (yjfMode == 100) {//元
            stringItems = new String[]{"元"};
        } else if (yjfMode == 110) {//元角
            stringItems = new String[]{"元", "角"};
        } else if (yjfMode == 111) {//元角分
            stringItems = new String[]{"元", "角", "分"};
        }
        return stringItems;
    }

    private void showChooseModeList() {
        String[] stringItems = {"元", "角", "分"};
        String[] modeList = getModeArrayWithConfig();
        if (null != modeList) {
            stringItems = modeList;
        }
        if (stringItems.length == 0) return;
        final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), stringItems, null);
        dialog.title("选择模式");
        dialog.isTitleShow(true).show();
        // Captured for the click callback, which labels the mode button with the tapped entry.
        final String[] finalStringItems = stringItems;
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // Money is recomputed from the current multiplier and note count, and updateBottom
                // rescales the prize for the new mode.
                selectModeIndex = switchMode(position);
                selectedMoney = adjustMoney(selectedBeishu, calcOutZhushu, selectModeIndex);
                updateBottom(calcOutZhushu, selectedMoney, selectedMinBounds);
                modeTxt.setText(finalStringItems[position]);
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        if (isFengPan) {
            ToastUtils.showShort(R.string.result_not_open_now);
            return;
        }
        if (isPlaySound) {
            // Retries the sound setup when the pool was never built or its load returned no id.
            if (null == buttonPool || 0 == buttonAudioID) {
                initKeySound();
            }
            buttonPool.play(buttonAudioID, 1, 1, 0, 0, 1);
        }
        clearZhushuBottonView();
        responseTouzhu(getActivity(), ballonDatas, cpVersion, cpCode, selectPlayCode, selectRuleCode, false);
    }

    //响应投注玩法的产生
    private void responseTouzhu(Context context, List<BallonRules> ballons, String cpVersion, String czCode, String subCode, String playCode, boolean isMi) {
        // Only queues the work. The pool task reports back through ayncHandler, and nothing here
        // waits for it.
        TouzhuThreadPool.getInstance().addTask(new TouzhuThread(context, ballons, cpVersion, czCode, subCode, playCode, isMi));
    }

    @Override
    public void onPlayRuleSelected(String cpVersion, String czCode, String subCode, String playCode, String playClassifyName, String playName, float bounds,
                                   float minRateBack, String qihao, String cpName, long duration, int lotteryNum) {
        // Argument order matters: subCode becomes selectPlayCode and playCode becomes
        // selectRuleCode. That same pair is passed to responseTouzhu and stored on the order.
        this.cpVersion = cpVersion;
        this.cpCode = czCode;
        this.selectPlayCode = subCode;
        this.selectRuleCode = playCode;
        this.selectPlayName = playClassifyName;
        this.selectSubPlayName = playName;
        this.selectedMinBounds = bounds;
        this.bounds = bounds;
        this.selectedMinRateBack = minRateBack;
        this.currentQihao = qihao;
        this.cpName = cpName;
        this.cpDuration = duration;

        // Bottom state is reset before the rows change, so a count or numbers string from the old
        // play is not kept with the new one.
        clearZhushuBottonView();
        updateBottomClearBtn();
        Utils.LOG(TAG, "the cp duration = " + duration);
        playRuleTV.setText(playName);
        // A null result, such as from empty codes, keeps the previous rows.
        List<BallonRules> list = calcPaneMessageByPlayRule(cpVersion, cpCode, selectPlayCode, selectRuleCode);
        if (null != list) {
            ballonDatas.clear();
            ballonDatas.addAll(list);
        }
        refreshPaneAndClean();
    }

    @Override
    public void onPlayClean(boolean isRandom) {
        // Shows a toast instead of clearing when there are no rows or when no item is selected in
        // any row.
        if (ballonDatas.isEmpty()) {
            showToast(R.string.please_pick_numbers_first);
            return;
        }
        boolean isSelect = false;
        // The labelled break leaves both loops at the first selected ball. A selected tail-digit
        // item only ends its own inner loop, but isSelect is already true by then.
        selectFor:
        for (BallonRules ball : ballonDatas) {
            if (ball.isShowWeiShuView()) {
                for (BallListItemInfo inf : ball.getWeishuInfo()) {
                    if (inf.isSelected()) {
                        isSelect = true;
                        break;
                    }
                }
            }
            for (BallListItemInfo inf : ball.getBallonsInfo()) {
                if (inf.isSelected()) {
                    isSelect = true;
                    break selectFor;
                }
            }
        }
        if (!isSelect) {
            showToast(R.string.please_pick_numbers_first);
            return;
        }
        actionCleanSelectBllons();
        refreshPaneAndClean();
    }


    public void clearZhushuBottonView() {
        // Resets the values that TouzhuHandler and the multiplier controls build on. setText("1")
        // also fires the watcher, which sets currentCount to 1 and redraws the bottom with zero
        // notes.
        calcOutZhushu = 0;
        selectedBeishu = 1;
        selectedMoney = 0;
        selectedNumbers = "";
        beishuInput.setText("1");
        currentCount = 1;
    }

    @Override
    public void onPlayTouzhu() {
        if (isFengPan) {
            ToastUtils.showShort("当前尚未开盘");
            return;
        }
        if (calcOutZhushu == 0) {
            showToast(R.string.please_select_correct_numbers);
            return;
        }
        if (Utils.isEmptyString(selectedNumbers)) {
            showToast(R.string.havenot_calcout_number);
            return;
        }
        OrderDataInfo cart = addZhuDang();
        Gson gson = new Gson();
        // Serialised with the explicit class, so the order screen gets the OrderDataInfo fields
        // that were just filled.
        String cartJson = gson.toJson(cart, OrderDataInfo.class);
        TouzhuOrderActivity.createIntent(getActivity(), cartJson, cpVersion, cpName, cpDuration);
        actionCleanSelectBllons();
        refreshPaneAndClean();
        updateBottomClearBtn();
    }

    /**
     * Clears the selection, refreshes the pane and resets the clear button's text.
     */
    public void clearViewAfterBetSuccess() {
        actionCleanSelectBllons();
        refreshPaneAndClean();
        updateBottomClearBtn();
    }


    private void showToast(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    private void actionCleanSelectBllons() {
        // Deselects every item of every row in place. The lists are rebuilt from the same item
        // objects, so the adapter keeps its references and only the selected flags change.
        List<BallonRules> newBallonList = new ArrayList<>();
        for (BallonRules ball : ballonDatas) {
            if (ball.isShowWeiShuView()) {
                List<BallListItemInfo> inf = ball.getWeishuInfo();
                List<BallListItemInfo> newList = new ArrayList<>();
                for (BallListItemInfo info : inf) {
                    info.setSelected(false);
                    newList.add(info);
                }
                inf.clear();
                inf.addAll(newList);
                ball.setWeishuInfo(inf);
            }
            List<BallListItemInfo> inf = ball.getBallonsInfo();
            List<BallListItemInfo> newList = new ArrayList<>();
            for (BallListItemInfo info : inf) {
                info.setSelected(false);
                newList.add(info);
            }
            inf.clear();
            inf.addAll(newList);
            ball.setBallonsInfo(inf);
            newBallonList.add(ball);
        }
        ballonDatas.clear();
        ballonDatas.addAll(newBallonList);
    }

    public void updateBottomClearBtn() {
        // Shows "清除" when there are notes to clear and "机选" (random pick) when there are none.
        if (calcOutZhushu > 0) {
            clear_jixuan.setText("清除");
        } else {
            clear_jixuan.setText("机选");
        }
    }

    /**
     * When the database reports no stored order for this lottery number and play pair, every
     * stored order is deleted first, so the saved cart then holds only orders of the current play.
     * The money stored is the value already divided for the mode.
     */
    private OrderDataInfo addZhuDang() {
        //如果该订单不存在，则删除所有订单
        if (!DatabaseUtils.getInstance(getActivity()).isBetOrderExist(cpBianHao, selectPlayCode, selectRuleCode)) {
            DatabaseUtils.getInstance(getActivity()).deleteAllOrder();
        }
        OrderDataInfo cart = new OrderDataInfo();
        cart.setUser(YiboPreference.instance(getActivity()).getUsername());
        cart.setPlayName(selectPlayName);
        cart.setPlayCode(selectPlayCode);
        cart.setSubPlayName(selectSubPlayName);
        cart.setSubPlayCode(selectRuleCode);
        cart.setBeishu(selectedBeishu);
        cart.setZhushu(calcOutZhushu);
        cart.setMoney(selectedMoney);//要用调整后的金额
        cart.setNumbers(selectedNumbers);
        cart.setCpCode(cpBianHao);
        cart.setLotcode(cpBianHao);
        cart.setLottype(cpCode);
        //元角分模式对应的模式值
        if (selectModeIndex == 0) {
            cart.setMode(100);
        } else if (selectModeIndex == 1) {
            cart.setMode(110);
        } else if (selectModeIndex == 2) {
            cart.setMode(111);
        }
        cart.setSaveTime(System.currentTimeMillis());
        DatabaseUtils.getInstance(getActivity()).saveCart(cart);
        return cart;
    }

    //刷新号码面板并清空底部投注信息
    private void refreshPaneAndClean() {
        // Does nothing before onViewCreated has built the adapter. The host activity is cast to
        // UpdateListener, so it must implement it.
        if (null != playAdapter) {
            playAdapter.notifyDataSetChanged();
            ((UpdateListener) getActivity()).onClearView();
            // This also zeroes the note count, which is why TouzhuHandler calls this method before
            // it writes its new result.
            clearZhushuBottonView();
        }
    }


    /**
     * Example: multiplier 2, 5 notes, 分 mode gives 2 × 2 × 5 = 20, then 20 / 100 = 0.2. Any index
     * other than 1 or 2 is treated as 元.
     */
    private float adjustMoney(int beishu, int zhushu, int modeIndex) {
        float money = beishu * (float) BASIC_MONEY * zhushu;
        switch (modeIndex) {
            case 0:
            default:
                break;
            case 1:
                money = money / 10;
                break;
            case 2:
                money = money / 100;
                break;
        }
        return money;
    }

    /**
     * Scales the prize per note with the same divisors, so 19.5 becomes 0.195 in 分 mode.
     */
    public float adjustMinBounds(float bounds, int modeIndex) {
        switch (modeIndex) {
            case 0:
            default:
                break;
            case 1:
                bounds = bounds / 10;
                break;
            case 2:
                bounds = bounds / 100;
                break;
        }
        return bounds;
    }

    /**
     * Longest multiplier text, in characters, before the watcher shows a warning.
     */
    public static final int MAX_BEISHU_LENGTH = 7;

    /**
     * Runs on the looper of the thread that created it, which is the main thread in onViewCreated.
     * Field writes and view updates from worker results therefore happen there.
     */
    private static class TouzhuHandler extends Handler {
        private WeakReference<DafaJiangjinSimpleFragment> mReference;
        private DafaJiangjinSimpleFragment mActivity;

        public TouzhuHandler(DafaJiangjinSimpleFragment fragment) {
            mReference = new WeakReference<>(fragment);
            mActivity = mReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Results that arrive after the fragment has lost its activity are dropped.
            if (null == mActivity || null == mActivity.getActivity()) return;
            switch (msg.what) {
                case HANDLE_TOUZHU:
                    int calcZhushu = msg.arg1;
                    String selectNumbers = (String) msg.obj;
                    // A random pick (arg2 is 1) refreshes the pane first, because
                    // refreshPaneAndClean zeroes the count and must run before the new count is
                    // written below. TouzhuThread queued its refill before this message, so the
                    // rows already hold the random picks.
                    if (msg.arg2 == 1) {
                        mActivity.refreshPaneAndClean();
                    }
                    Utils.LOG(TAG, "the select numbers = " + selectNumbers);
                    mActivity.selectedNumbers = selectNumbers;
                    Utils.LOG(TAG, "the calc out zhushu = " + calcZhushu);
                    mActivity.calcOutZhushu = calcZhushu;
                    // The multiplier is left out because both paths reset it to 1 before this
                    // result. For example, 3 notes in 角 mode give 3 × 2 × 0.1 = 0.6.
                    float modeMoney = 1;
                    switch (mActivity.selectModeIndex) {
                        case 0:
                            break;
                        case 1:
                            modeMoney = 0.1f;
                            break;
                        case 2:
                            modeMoney = 0.01f;
                            break;
                    }
                    mActivity.selectedMoney = mActivity.calcOutZhushu * BASIC_MONEY * modeMoney;//用json保存订单时 要用调整后的金额
                    ((UpdateListener) mActivity.getActivity()).onBottomUpdate(mActivity.calcOutZhushu, mActivity.selectedMoney);
                    // After the host's bottom is updated, the clear button switches to "清除" when
                    // notes were counted.
                    mActivity.updateBottomClearBtn();
                    break;
            }
        }
    }

    /**
     * Inner class so it can reach ayncHandler. It holds the context weakly and stops if the
     * context is gone. The ballons list it receives is ballonDatas itself.
     */
    private final class TouzhuThread implements Runnable {
        String cpVersion;
        String czCode;
        String subCode;
        String playCode;
        boolean isRandom;
        WeakReference<Context> wc;
        List<BallonRules> ballons;

        TouzhuThread(Context cot, List<BallonRules> ballons, String cpVersion, String cpCode, String subCode, String playCode, boolean isMech) {
            wc = new WeakReference<>(cot);
            this.ballons = ballons;
            this.cpVersion = cpVersion;
            this.czCode = cpCode;
            this.subCode = subCode;
            this.playCode = playCode;
            this.isRandom = isMech;
        }

        @Override
        public void run() {
            Context context = wc.get();
            if (context == null) return;
            List<BallonRules> source = ballons;
            if (isRandom) {
                // Random picks replace the rows only when a non-empty list comes back. Otherwise
                // the current selection is evaluated.
                final List<BallonRules> list = LotteryPlayLogic.selectRandomDatas(cpVersion, czCode, subCode, playCode);
                if (null != list && !list.isEmpty() && null != ballons) {
                    // Refilled in place on the main thread because ballons is the fragment's
                    // ballonDatas list, so the pane shows the random picks once the handler
                    // refreshes the adapter.
                    source = list;
                    ayncHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ballons.clear();
                            ballons.addAll(list);
                        }
                    });
                }

            }
            // On a random pick the numbers come straight from the new list, because the
            // main-thread refill may not have run yet.
            String selectNumbers = LotteryPlayLogic.figureOutNumbersAfterUserSelected(source, subCode, playCode);
            Utils.LOG(TAG, "the tou zhu post numbers = " + selectNumbers);
            // No message is sent for an empty selection, so the bottom keeps the cleared state set
            // by the caller.
            if (Utils.isEmptyString(selectNumbers)) return;
            // The lottery code must be numeric, or parseInt throws on the pool thread.
            int selectZhushu = JieBaoZhuShuCalculator.calc(Integer.parseInt(czCode), playCode, selectNumbers);
            Utils.LOG(TAG, "the tou zhu zhu dang shu = " + selectZhushu);
            // arg1 carries the note count, arg2 the random flag and obj the numbers string, in the
            // form TouzhuHandler reads them.
            Message msg = ayncHandler.obtainMessage(HANDLE_TOUZHU, selectZhushu, isRandom ? 1 : 0, selectNumbers);
            ayncHandler.sendMessage(msg);

        }
    }
}
