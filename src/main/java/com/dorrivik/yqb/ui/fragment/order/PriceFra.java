/*
 * Shows a fixed list of five price ranges in a RecyclerView, highlights the range that matches the
 * bounds passed in as arguments, and turns each tap into a lower/upper bound pair posted on the
 * default EventBus. The two bound strings price1 and price2 are shared state: initView reads them
 * from the arguments, doSelect overwrites them, and an empty string stands for an open side.
 * initView expects recyclerView to be bound already, since it sets its layout manager and adapter
 * directly.
 */
package com.dorrivik.yqb.ui.fragment.order;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.event.SelectPinPaiEvent;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.order.adapter.PriceAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PriceFra extends CachableFrg {

    /**
     * Index into the five-entry range list, where 0 means no limit; kept in step with the
     * adapter's highlight.
     */
    int selectPosition = 0;
    PriceAdapter adapter;

    /**
     * Lower and upper bound of the chosen range as strings, with "" for an open side, so ("500",
     * "") means 500 and above.
     */
    String price1;
    String price2;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    Unbinder unbinder;

    @Override
    protected int rootLayout() {
        return R.layout.fra_price;
    }


    @Override
    protected void initView() {

        price1 = getArguments().getString("price1");
        price2 = getArguments().getString("price2");

        // Order matters: each index here matches one case in doSelect and one branch of the
        // restore chain below.
        List<String> list = new ArrayList<>();
        list.add("价格不限");
        list.add("￥150以下");
        list.add("￥150~￥300");
        list.add("￥300~￥500");
        list.add("￥500以上");

        adapter = new PriceAdapter(getContext(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // A tap records the index, moves the highlight and then posts the new bounds; the restore
        // from arguments below posts nothing.
        adapter.setOnItemClickListener(new PriceAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int selectPosition) {
                PriceFra.this.selectPosition = selectPosition;
                adapter.setSelectPosition(selectPosition);

                doSelect(selectPosition);
            }
        });

        // Restore the selected range from the passed price bounds
        if ("".equals(price1) && "".equals(price2)) {
            selectPosition = 0;
        } else if (price2.equals("150")) {
            selectPosition = 1;
        } else if (price2.equals("300")) {
            selectPosition = 2;
        } else if (price2.equals("500")) {
            selectPosition = 3;
        } else if (price1.equals("500") && "".equals(price2)) {
            selectPosition = 4;
        }

        // Only the upper bound decides the middle ranges, so ("150", "300") gives index 2; bounds
        // that match no branch leave selectPosition at 0.
        adapter.setSelectPosition(selectPosition);

    }

    private void doSelect(int selectPosition) {
        switch (selectPosition) {
            case 0:
                price1 = "";
                price2 = "";
                break;
            case 1:
                price1 = "";
                price2 = "150";
                break;
            case 2:
                price1 = "150";
                price2 = "300";
                break;
            case 3:
                price1 = "300";
                price2 = "500";
                break;
            case 4:
                price1 = "500";
                price2 = "";
                break;
        }

        // Posted on every tap, including index 0, where both bounds are empty strings.
        EventBus.getDefault().post(new SelectPinPaiEvent(price1, price2));
    }

    /**
     * Resets only the highlight to the no-limit entry; price1 and price2 keep their last values
     * and no event is posted.
     */
    public void clear() {
        selectPosition = 0;
        adapter.setSelectPosition(selectPosition);
        adapter.notifyDataSetChanged();
    }

}
