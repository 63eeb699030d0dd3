package com.soltetro.psflow.toamapp.model;

import com.infoworks.lab.rest.models.SearchQuery;
import com.infoworks.lab.rest.models.pagination.Pagination;
import com.infoworks.lab.rest.models.pagination.SortOrder;

/**
 * <p>An enumeration representing the various user roles.</p>
 *
 * <p>Each role has a corresponding title.</p>
 */
public enum Role {

    /**
     * The switch in generateDashboardQueryForWallet matches on these constant names. The titles
     * are display text only and take no part in the query.
     */
    HQ("এইচ.কিউ."),
    CH("সি.এইচ."),
    RSM("আর.এস.এম."),
    AM("এ.এম."),
    TO("টি.ও."),
    TM("টি.এম."),
    PRO("পি.আর.ও."),
    DH("ডি.এইচ."),
    DSO("ডি.এস.ও."),
    DSS("ডি.এস.এস."),
    DM("ডি.এম."),
    BDO("বি.ডি.ও."),
    TMO("টি.এম.ও."),
    BP("বি.পি."),
    MC("এম.সি");

    private final String title;

    /**
     * <p>Constructor for the {@link Role} enum.</p>
     *
     * <p>Initializes the role with a corresponding title.</p>
     *
     * @param title the title of the role
     */
    Role(String title) {
        this.title = title;
    }

    /**
     * <p>Gets the title of the role.</p>
     *
     * @return the title of the role
     */
    public String getTitle() {
        return title;
    }

    /**
     * <p>Generates a search query for the dashboard based on the role and the provided wallet.</p>
     *
     * <p>The wallet is matched against the column that belongs to the role; other roles get an unfiltered query.</p>
     *
     * @param wallet the wallet to filter data by
     * @return a search query for the dashboard
     */
    public SearchQuery generateDashboardQueryForWallet(String wallet) {
        // Every role starts from page 0 in ascending order. At most one column condition is added
        // below.
        SearchQuery query = Pagination.createQuery(TOTMSearchQuery.class, 0, SortOrder.ASC);
        switch (this) {
            case CH:
                query.add("CLUSTER_HEAD_MOBILE").isEqualTo(wallet);
                break;
            case RSM:
                query.add("RSM_MOBILE").isEqualTo(wallet);
                break;
            case AM:
                query.add("AM_MOBILE").isEqualTo(wallet);
                break;
            // TO, TM and PRO share the RESPONSIBLE_MOBILE column.
            case TO:
            case TM:
            case PRO:
                query.add("RESPONSIBLE_MOBILE").isEqualTo(wallet);
                break;
            case DH:
                query.add("DH_WALLET").isEqualTo(wallet);
                break;
            case DSO:
                query.add("DSO_MASTER_WALLET").isEqualTo(wallet);
                break;
            case DSS:
                query.add("DSS_WALLET").isEqualTo(wallet);
                break;
            case DM:
                query.add("DM_WALLET").isEqualTo(wallet);
                break;
            // HQ, BDO, TMO, BP and MC fall here. They add no condition, so the wallet argument is
            // ignored for them.
            default:
                break;
        }
        return query;
    }
}
