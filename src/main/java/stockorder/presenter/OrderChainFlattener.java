/*
 * Reorders one account's orders so each root order is followed by its whole chain of descendants,
 * and marks which orders have a parent. An order's chainOrgRefNo names its parent's chainRefNo.
 * flattenOrders indexes the list, links each child to a parent found in the list, emits the roots
 * depth first, and then fills in parent codes from the full order list for parents outside this
 * list. It changes the order objects themselves, and DailyOrderPresenter shares those objects
 * across account lists.
 */
package stockorder.presenter;

import com.mirovel.android.core.modulestrade.model.stockdailyorder.StockDailyOrder;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderChainFlattener {
    private  List<StockDailyOrder> orders;
    /**
     * Index of this list by chain reference; when two orders share a reference, the later order
     * wins.
     */
    private Map<String,StockDailyOrder> orderByRef=new HashMap<>();
    /**
     * Children of each parent reference, kept in the order they appear in the list.
     */
    private Map<String,List<StockDailyOrder>>childrenByRef=new HashMap<>();
    private List<StockDailyOrder>previousOrders;

    public OrderChainFlattener(List<StockDailyOrder> result, List<StockDailyOrder> orders) {
        this.orders=result;
        this.previousOrders=orders;
    }

    public List<StockDailyOrder> flattenOrders() {
        for(int i=0;i<orders.size();i++){
            orderByRef.put(orders.get(i).getChainRefNo(), orders.get(i));
        }

        for(int i=0;i<orders.size();i++){
            StockDailyOrder order=orders.get(i);
            // An order whose parent is not in this list is not linked here, so it is emitted as a
            // root below.
            if(hasParentInList(order)){
                // Sets hasParent and the parent's display code on the shared order object.
                StockDailyOrder parentOrder=orderByRef.get(order.getChainOrgRefNo());
                order.setHasParent(true);
                order.setParentCode(parentOrder.getDisplayCode());
                List<StockDailyOrder> childList = childrenByRef.get(parentOrder.getChainRefNo());
                if(childList==null){
                    childList=new ArrayList<StockDailyOrder>();
                    childrenByRef.put(parentOrder.getChainRefNo(), childList);
                }
                childList.add(order);
            }
        }

        List<StockDailyOrder> result=new ArrayList<StockDailyOrder>();

        // Roots keep their list order. For example, A (ref 1), B (ref 2, parent 1), C (ref 3,
        // parent 2) and D (ref 4) give A, B, C, D; with D listed first they give D, A, B, C.
        for(int i=0;i<orders.size();i++){
            StockDailyOrder order=orders.get(i);

            if(!hasParentInList(order)){
                result.add(order);
                List<StockDailyOrder> collected=collectChildren(order);
                if(collected.size()>0){
                    result.addAll(collected);
                }
            }
        }

        // Parents outside this list: take the parent code from the full order list
        for(int i=0;i<orders.size();i++){
            StockDailyOrder order=orders.get(i);
            // Only orders that have a parent reference but still no parent code reach the scan. If
            // several orders in the full list match, the display code of the last match is kept.
            if(StringUtils.isNotEmpty(order.getChainOrgRefNo())) {
                if (StringUtils.isEmpty(order.getParentCode())){
                    for(int k=0;k<previousOrders.size();k++){
                        if(previousOrders.get(k).getChainRefNo().equals(order.getChainOrgRefNo())){
                            order.setParentCode(previousOrders.get(k).getDisplayCode());
                        }
                    }
                }
            }
        }

        return result;
    }


    /**
     * Depth first: each child is followed by all of its own descendants before its next sibling.
     */
    private List<StockDailyOrder>collectChildren(StockDailyOrder order){
        List<StockDailyOrder>result=new ArrayList<>();

        List<StockDailyOrder> children = childrenByRef.get(order.getChainRefNo());
        if(children!=null){
            for (int i=0;i<children.size();i++){
                result.add(children.get(i));
                List<StockDailyOrder> collected=collectChildren(children.get(i));
                if(collected.size()>0){
                    result.addAll(collected);
                }
            }
        }

        return result;
    }

    /**
     * Read from this list's lookup, not from the order's hasParent flag: the same order objects
     * stand in several account lists, and a flag set while flattening one would hide the order in
     * another.
     */
    private boolean hasParentInList(StockDailyOrder order){
        // Both an empty parent reference and a reference that is not indexed above make the order
        // a root here.
        return StringUtils.isNotEmpty(order.getChainOrgRefNo()) && orderByRef.get(order.getChainOrgRefNo())!=null;
    }



}
