/*
 * Turns the server's UTC timestamp text, epoch values and second counts into display strings.
 * Parsing always makes a fresh SimpleDateFormat set to UTC, so no formatter is shared between
 * calls. getDate(String) feeds getDateTime(String), getFormattedDateTime and getFormattedTime,
 * which print in the device's default zone and locale. Long inputs differ in unit: getDate(long),
 * nextBillingDate and renewalDate take seconds, while both getDateTime(long...) overloads take
 * milliseconds. The duration helpers take seconds and drop whole hours.
 */
package com.telrotra.live.android.common.utils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {

  private static final String TAG = "DateUtils";

  /**
   * The quoted T and Z are matched as literal text, so the zone never comes from the string; each
   * formatter built from this pattern must set UTC itself, as every use here does.
   */
  private static final String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

  /**
   * Value holder filled only by getDateTime(String); its constructor is package-private and it has
   * no setters.
   */
  public static class DateTime{

    private int year;
    /**
     * Zero-based, straight from Calendar.MONTH: January is 0 and December is 11.
     */
    private int month;
    private int day;

    private int hour;
    private int min;
    private int sec;

    private String monthName;
    private String dayName;

    DateTime(int year, int month, int day, int hour, int min, int sec, String monthName, String dayName){
      this.year = year;
      this.month = month;
      this.day = day;
      this.hour = hour;
      this.min = min;
      this.sec = sec;
      this.monthName = monthName;
      this.dayName = dayName;
    }

    public int getYear() {
      return year;
    }

    public int getMonth() {
      return month;
    }

    public int getDay() {
      return day;
    }

    public int getHour() {
      return hour;
    }

    public int getMin() {
      return min;
    }

    public int getSec() {
      return sec;
    }

    public String getMonthName() {
      return monthName;
    }

    public String getDayName() {
      return dayName;
    }
  }

  /**
   * Parses t as UTC, then reads the fields through a Calendar in the default zone, so hour and day
   * are local time. Returns null when t is null or does not match dateFormat; the parse error is
   * only printed.
   */
  public static DateUtils.DateTime getDateTime(String t){

    Calendar calendar = Calendar.getInstance();


    if(t != null){
      try {
        calendar.setTime(getDate(t));

        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);
        int s = calendar.get(Calendar.SECOND);
        int y = calendar.get(Calendar.YEAR);
        int mt = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DATE);
        // Month and weekday names come from the default locale, so the text follows the device
        // language.
        String monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        String dayName = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());


        return  new DateTime(y, mt, d, h, m, s, monthName, dayName);

      } catch (ParseException e) {
        e.printStackTrace();
      }
    }

    return null;
  }

  /**
   * Returns "" when parsing fails, because the caught exception leaves date null. Otherwise it
   * uses a medium date with a short time, in the default locale and zone.
   */
  public static String getFormattedDateTime(String t){
    Date date = null;

    try {
      date = getDate(t);
    } catch (ParseException e) {
      e.printStackTrace();
    }

    if(date == null) return  "";

    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault());
    return df.format(date);
  }

  /**
   * Same parse and empty-string rule as getFormattedDateTime, but it prints only the short local
   * time.
   */
  public static String getFormattedTime(String t){
    Date date = null;

    try {
      date = getDate(t);
    } catch (ParseException e) {
      e.printStackTrace();
    }

    if(date == null) return  "";

    DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
    return df.format(date);
  }

  /**
   * Returns whole seconds since the epoch; integer division drops the milliseconds, so 1999 ms
   * past a second counts as 1 s. A parse failure is thrown to the caller.
   */
  public static long getTimestamp(String t) throws ParseException {
    DateFormat dateFirstFormat = new SimpleDateFormat(dateFormat);
    dateFirstFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    Date date = dateFirstFormat.parse(t);
    return date.getTime() / 1000;
  }

  public static Date getDate(String t) throws ParseException {
    DateFormat dateFirstFormat = new SimpleDateFormat(dateFormat);
    dateFirstFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    return dateFirstFormat.parse(t);
  }

  /**
   * t is in seconds and is scaled to milliseconds before building the Date, e.g. 90 becomes 90000
   * ms.
   */
  public static Date getDate(long t) {
    Timestamp ts = new Timestamp(t*1000);
    return new Date(ts.getTime());
  }

  /**
   * Unlike getDate(long), timestamp here is in milliseconds; it prints the same UTC pattern that
   * getDate(String) parses.
   */
  public static String getDateTime(long timestamp){
    DateFormat df = new SimpleDateFormat(dateFormat);
    df.setTimeZone(TimeZone.getTimeZone("UTC"));
    return df.format(new Date(timestamp));
  }

  /**
   * format is any SimpleDateFormat pattern from the caller, printed in UTC; an invalid pattern
   * throws when the formatter is built.
   */
  public static String getDateTime(long timeStamp, String format){
    DateFormat df = new SimpleDateFormat(format);
    df.setTimeZone(TimeZone.getTimeZone("UTC"));
    return df.format(new Date(timeStamp));
  }

  /**
   * date is in seconds. The suffix comes from the UTC day digits: 1, 21 and 31 take st, 2 and 22
   * take nd, 3 and 23 take rd, and 11, 12 and 13 fall through to th because of the two-digit
   * checks.
   */
  public static String nextBillingDate(long date){
    Date billingDate = getDate(date);

    SimpleDateFormat dayFormat = new SimpleDateFormat("d");
    dayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    String dayString = dayFormat.format(billingDate);

    // English ordinal suffix for the day of month
    String ending = "d'th'";
    if(dayString.endsWith("1") && !dayString.endsWith("11")){
      ending = "d'st'";
    } else if(dayString.endsWith("2") && !dayString.endsWith("12")){
      ending = "d'nd'";
    } else if(dayString.endsWith("3") && !dayString.endsWith("13")){
      ending = "d'rd'";
    }

    // ending is a pattern fragment with the suffix in quotes, so day 22 with d'nd' prints 22nd.
    // This formatter uses the default zone and locale for the final text.
    SimpleDateFormat sdf = new SimpleDateFormat(String.format("MMMM %s, yyyy", ending));
    String dateString = sdf.format(billingDate);
    return dateString;
  }

  /**
   * date is in seconds; the day is padded to two digits and printed in the default zone and
   * locale.
   */
  public static String renewalDate(long date){
    Date d = getDate(date);
    SimpleDateFormat dayFormat = new SimpleDateFormat("d");
    dayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

    SimpleDateFormat sdf = new SimpleDateFormat(String.format("MMMM dd, yyyy"));
    String dateString = sdf.format(d);
    return dateString;
  }

  /**
   * Parses the UTC text and throws ParseException on a mismatch; the output formatter uses the
   * default zone and locale.
   */
  public static String memberSince(String date) throws ParseException {
    DateFormat dateFirstFormat = new SimpleDateFormat(dateFormat);
    dateFirstFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    Date d = dateFirstFormat.parse(date);

    SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy");
    String dateString = sdf.format(d);
    return dateString;
  }

  /**
   * Both arguments are in milliseconds. The conversion truncates toward zero, so 36 hours gives 1,
   * and swapping the arguments gives a negative count.
   */
  public static int getDaysBetween(long feature, long past){
    long diff = feature - past;
    return  (int)TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
  }

  /**
   * Truncates like getDaysBetween: 90000 ms gives 1 minute, then the long is narrowed to int.
   */
  public static int getMinutesBetween(long feature, long past){
    long diff = feature - past;
    return  (int)TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS);
  }

  /**
   * Pads 0 to 9 to two digits, e.g. 7 gives "07"; 10 and above, and any negative value, are
   * printed as they are, so -3 gives "-3".
   */
  public static String formatTime(int i){
    if(i == 0) return "00";
    if(i > 0 && i < 10) return "0"+i;
    return String.valueOf(i);
  }

  /**
   * duration is in seconds and minutes wrap at 60, so hours are lost: 3725 gives 5 s and 62 % 60 =
   * 2 min, printed "02m 05s".
   */
  public static String getMinutesAndSeconds(long duration){
    long sec = duration % 60;
    long min = (duration / 60) % 60;
    return String.format(Locale.US, "%02dm %02ds", min, sec);
  }

  /**
   * Same arithmetic as getMinutesAndSeconds in colon form: 3725 gives "02:05".
   */
  public static String getMinutesAndSecondsShort(long duration){
    long sec = duration % 60;
    long min = (duration / 60) % 60;
    return String.format(Locale.US, "%02d:%02d", min, sec);
  }

  /**
   * %01d adds no padding, so 3725 gives "2min" and 59 gives "0min".
   */
  public static String getOnlyMinutes(long duration){
    long min = (duration / 60) % 60;
    return String.format(Locale.US, "%01dmin", min);
  }

}
