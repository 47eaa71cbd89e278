package az.ustad.kelimeoyunu.webmodel;

/** The period a rating is asked for; sent to the score service by name. */
public enum PwmEnumDateInterval
{
    WEEK, MONTH, TOTAL
}
