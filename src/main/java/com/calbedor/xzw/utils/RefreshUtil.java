/*
 * Holds one row of header texts and one row of footer texts per language, and copies the chosen
 * row into the static text fields of the refresh library's ClassicsHeader and ClassicsFooter.
 * Because those fields are shared, the last call wins for every header and footer built
 * afterwards, across all screens. The same index picks a row from both tables, so HEADER and
 * FOOTER must keep the same number of rows in the same language order.
 */
package com.calbedor.xzw.utils;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * The pull-to-refresh header and footer texts in the app's language (0 Chinese, 1 English,
 * 2 Tibetan, 3 German, 4 French). Headers and footers made after the call show them.
 */
public class RefreshUtil {

    /** pulling, release, refreshing, loading, finish, failed, last update (a date pattern), secondary */
    private static final String[][] HEADER = {
            {"下拉可以刷新", "释放立即刷新", "正在刷新…", "正在加载…", "刷新完成", "刷新失败",
                    "上次更新 M-d HH:mm", "释放进入二楼"},
            {"Pull down to refresh", "Release to refresh", "Refreshing…", "Loading…", "Refresh done",
                    "Refresh failed", "'Last update' M-d HH:mm", "Release to go to the second floor"},
            {"མར་འཐེན་ནས་གསར་བསྒྱུར།", "གློད་ན་གསར་བསྒྱུར།", "གསར་བསྒྱུར་བྱེད་བཞིན་པ།", "ནང་འཇུག་བྱེད་བཞིན་པ།",
                    "གསར་བསྒྱུར་ལེགས་གྲུབ།", "གསར་བསྒྱུར་མ་ཐུབ།", "'གསར་བསྒྱུར་མཐའ་མ་' M-d HH:mm", "གློད་ན་ཐོག་གཉིས་པར་འགྲོ།"},
            {"Zum Aktualisieren nach unten ziehen", "Loslassen zum Aktualisieren", "Wird aktualisiert…",
                    "Wird geladen…", "Aktualisiert", "Aktualisierung fehlgeschlagen",
                    "'Zuletzt aktualisiert' d.M. HH:mm", "Loslassen für die zweite Etage"},
            {"Tirer vers le bas pour actualiser", "Relâcher pour actualiser", "Actualisation…",
                    "Chargement…", "Actualisé", "Échec de l'actualisation", "'Mis à jour le' d/M HH:mm",
                    "Relâcher pour le deuxième étage"}
    };

    /** pulling, release, loading, refreshing, finish, failed, nothing more */
    private static final String[][] FOOTER = {
            {"上拉加载更多", "释放立即加载", "正在加载…", "正在刷新…", "加载完成", "加载失败", "没有更多数据了"},
            {"Pull up to load more", "Release to load more", "Loading…", "Refreshing…", "Load done",
                    "Load failed", "No more data"},
            {"ཡར་འཐེན་ནས་མང་བ་ནང་འཇུག", "གློད་ན་ནང་འཇུག", "ནང་འཇུག་བྱེད་བཞིན་པ།", "གསར་བསྒྱུར་བྱེད་བཞིན་པ།",
                    "ནང་འཇུག་ལེགས་གྲུབ།", "ནང་འཇུག་མ་ཐུབ།", "ད་དུང་མེད།"},
            {"Nach oben ziehen, um mehr zu laden", "Loslassen zum Laden", "Wird geladen…",
                    "Wird aktualisiert…", "Geladen", "Laden fehlgeschlagen", "Keine weiteren Daten"},
            {"Tirer vers le haut pour charger plus", "Relâcher pour charger", "Chargement…",
                    "Actualisation…", "Chargé", "Échec du chargement", "Plus de données"}
    };

    /**
     * A language outside 0 to 4 gets the English texts.
     */
    public static void setRefreshNotes(int language) {
        // E.g. language 3 gives the German row, while 7 or -1 falls back to row 1.
        int index = language >= 0 && language < HEADER.length ? language : 1;
        String[] header = HEADER[index];
        // Positions are fixed: each header row needs eight entries and each footer row seven, in
        // the order given above the arrays. Otherwise an index is out of bounds or a text lands in
        // the wrong state.
        ClassicsHeader.REFRESH_HEADER_PULLING = header[0];
        ClassicsHeader.REFRESH_HEADER_RELEASE = header[1];
        ClassicsHeader.REFRESH_HEADER_REFRESHING = header[2];
        ClassicsHeader.REFRESH_HEADER_LOADING = header[3];
        ClassicsHeader.REFRESH_HEADER_FINISH = header[4];
        ClassicsHeader.REFRESH_HEADER_FAILED = header[5];
        // This entry is a date pattern. Words in single quotes are printed as they are, unquoted
        // Latin letters such as M, d, H and m are read as date fields, and other characters are
        // printed as written.
        ClassicsHeader.REFRESH_HEADER_UPDATE = header[6];
        ClassicsHeader.REFRESH_HEADER_SECONDARY = header[7];
        String[] footer = FOOTER[index];
        ClassicsFooter.REFRESH_FOOTER_PULLING = footer[0];
        ClassicsFooter.REFRESH_FOOTER_RELEASE = footer[1];
        ClassicsFooter.REFRESH_FOOTER_LOADING = footer[2];
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = footer[3];
        ClassicsFooter.REFRESH_FOOTER_FINISH = footer[4];
        ClassicsFooter.REFRESH_FOOTER_FAILED = footer[5];
        ClassicsFooter.REFRESH_FOOTER_NOTHING = footer[6];
    }
}
