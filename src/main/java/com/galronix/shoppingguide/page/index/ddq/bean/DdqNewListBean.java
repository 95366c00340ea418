package com.galronix.shoppingguide.page.index.ddq.bean;

import com.galronix.shoppingguide.model.NormalGoodsBean;

/**
 * A goods of a flash-sale round.
 */
public class DdqNewListBean extends NormalGoodsBean {
}
