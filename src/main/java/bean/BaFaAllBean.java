package bean;

/** Hit-rate list of the Betfair model. */
public class BaFaAllBean extends UserHitBaseBean {
}
