package net.galvoria.dqb;

/** The ids of the variables and bindable properties of the app's layouts. */
public class BR {
    public static final int _all = 0;
    public static final int CupBean = 1;
    public static final int article = 2;
    public static final int collectArticle = 3;
    public static final int collectUrl = 4;
    public static final int integral = 5;
    public static final int item = 6;
    public static final int showLoading = 7;
    public static final int text = 8;
    public static final int viewModel = 9;
}
