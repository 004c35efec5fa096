/*
 * Builds the Android intents and texts used after a booking. The first is a calendar-event intent
 * for the first ticket of an order or, when the order has no tickets, for the first trip. The
 * second is a share chooser carrying a text summary of the tickets. Each calendar path gathers
 * names and times, fills the title and description templates through createTitle and
 * createDescription, and hands them to createIntent. getShareMessage builds the share text,
 * splitting the tickets into an outbound and a return section via segmentInfo and appending PDF
 * links found by ticketUrlPdf. All members are static and share no mutable state.
 */
package com.qualarel.fenrivik.helpers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import fenrivik.base.R;
import fenrivik.model.DocumentModel;
import fenrivik.model.LegModel;
import fenrivik.model.OrderModel;
import fenrivik.model.SegmentModel;
import fenrivik.model.TicketModel;
import fenrivik.model.TripModel;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

public class ConfirmationEventsHelper {

    /**
     * Formats 24-hour clock times, e.g. 9:05 in the evening as 21:05; segmentInfo uses it for both
     * departure and arrival times.
     */
    public static final DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm");

    /**
     * An order with at least one ticket takes the ticket path, which can add a PDF link and
     * platforms; an order with zero tickets falls back to the trips list, which then must hold at
     * least one trip.
     */
    @NonNull
    public static Intent getCalendarIntent(Context context, OrderModel orderModel, List<TripModel> tripModels) {
        Intent intent;

        if (orderModel.getTickets().size() > 0){
            intent = getCalendarIntent(context, orderModel);
        } else {
            intent = getCalendarIntent(context, tripModels);
        }

        return intent;
    }

    /**
     * Uses only the first trip, and the transport name comes from the first leg of its first
     * segment, so the list, its segments and its legs must each be non-empty. The description gets
     * no URL and no platforms, which selects the no-ticket template.
     */
    public static Intent getCalendarIntent(Context context, List<TripModel> tripModels) {
        TripModel tripModel = tripModels.get(0);
        String departureName = tripModel.getDepartureName();
        // atZoneSimilarLocal keeps the wall-clock time and only relabels the zone as the device
        // zone, so the description shows the time as booked; the event start and end below still
        // come from the original instants.
        ZonedDateTime departureDateTime = tripModel.getDepartureAt().atZoneSimilarLocal(ZoneId.systemDefault());
        String legTransportName = ((LegModel) ((SegmentModel) tripModel.getSegments().get(0)).getLegs().get(0)).getTransportName();
        String arrivalName = tripModel.getArrivalName();
        ZonedDateTime arrivalDateTime = tripModel.getArrivalAt().atZoneSimilarLocal(ZoneId.systemDefault());
        String title = createTitle(context, tripModel.getArrivalName());
        String description = createDescription(context, null, departureName, departureDateTime, null, legTransportName, arrivalName, arrivalDateTime, null);
        // Calendar extras take epoch milliseconds; multiplying whole seconds by 1000 drops any
        // fraction, so an instant 90.7 s after the epoch becomes 90000.
        Long startTime = tripModel.getDepartureAt().toInstant().getEpochSecond() * 1000;
        Long endTime = tripModel.getArrivalAt().toInstant().getEpochSecond() * 1000;

        return createIntent(title, description, startTime, endTime);
    }

    /**
     * Uses only the first ticket of the order, which must exist along with its first leg. Unlike
     * the trip path, it passes the departure and arrival metadata as platforms and passes the
     * ticket's PDF link, which is null when the ticket has no PDF document.
     */
    public static Intent getCalendarIntent(Context context, OrderModel orderModel){
        TicketModel firstTicket = (TicketModel) orderModel.getTickets().get(0);
        String legTransportName = ((LegModel) firstTicket.getLegs().get(0)).getTransportName();
        String departureName = firstTicket.getDepartureName();
        String departureMetadata = firstTicket.getDepartureMetadata();
        ZonedDateTime departureDateTime = firstTicket.getDepartureAt().atZoneSimilarLocal(ZoneId.systemDefault());
        String arrivalName = firstTicket.getArrivalName();
        String arrivalMetadata = firstTicket.getArrivalMetadata();
        ZonedDateTime arrivalDateTime = firstTicket.getArrivalAt().atZoneSimilarLocal(ZoneId.systemDefault());
        String title = createTitle(context, firstTicket.getArrivalName());
        String url = ticketUrlPdf(firstTicket);
        String description = createDescription(context, url, departureName, departureDateTime, departureMetadata, legTransportName, arrivalName, arrivalDateTime, arrivalMetadata);
        Long startTime = firstTicket.getDepartureAt().toInstant().getEpochSecond() * 1000;
        Long endTime = firstTicket.getArrivalAt().toInstant().getEpochSecond() * 1000;

        return createIntent(title, description, startTime, endTime);
    }

    /**
     * Returns a generic share text when there are no tickets. Otherwise the first ticket alone
     * forms the outbound section, the rest form the return section, and PDF links come last, e.g.
     * three tickets with two PDFs give both sections and a plural heading over two link lines.
     */
    @NonNull
    public static String getShareMessage(Context context, List<TicketModel> tickets){
        String message;
        if (tickets.isEmpty()) {
            message = context.getString(R.string.confirmation_share_text);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(context.getString(R.string.booking_confirmation_share_data_title)).append("\n\n")
                    .append(segmentInfo(context, tickets.subList(0, 1))).append("\n\n");

            // More than one ticket adds a second section, for the tickets after the first, under the
            // return-trip heading.
            if (tickets.size() > 1) {
                sb.append(context.getString(R.string.confirmation_share_text_back_trip)).append("\n\n")
                        .append(segmentInfo(context, tickets.subList(1, tickets.size()))).append("\n\n");
            }

            List<String> urls = new ArrayList<>();
            for (TicketModel ticketModel : tickets) {
                // hasTicketUrl also accepts a ticket with only a PNG document, for which
                // ticketUrlPdf returns null, so the null and empty check below is what keeps such
                // tickets out of the list.
                if(hasTicketUrl(ticketModel)) {
                    String url = ticketUrlPdf(ticketModel);
                    if(url != null && !url.isEmpty()) {
                        urls.add(url);
                    }
                }
            }

            // Exactly one link uses the singular download heading; several are joined one per line
            // under the plural heading; zero adds nothing, so the message ends with the blank
            // lines after the last section.
            if (urls.size() == 1) {
                sb.append(context.getString(R.string.confirmation_share_text_download_ticket)).append("\n").append(urls.get(0));
            } else if (urls.size() > 1) {
                sb.append(context.getString(R.string.ticket_detail_share_download_link)).append("\n").append(TextUtils.join("\n", urls));
            }

            message = sb.toString();
        }
        return message;
    }

    /**
     * Lists every activity that accepts a plain-text ACTION_SEND and wraps each one in an explicit
     * LabeledIntent with that app's label and icon, so each target can receive its own text. The
     * chooser's base intent carries no text; the prepared intents go in EXTRA_INITIAL_INTENTS.
     */
    public static Intent getChooserIntent(Context context, OrderModel orderModel){
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);

        List<LabeledIntent> intentList = new ArrayList<>();

        for (ResolveInfo resolveInfo : resInfo) {
            String packageName = resolveInfo.activityInfo.packageName;

            String shareMessage;
            // Packages whose name contains this substring get a fixed string instead of the ticket
            // summary; every other package gets the full message, rebuilt for each one.
            if (packageName.contains("facebook")) {
                shareMessage = "https://www.travel-booking.example";
            } else {
                shareMessage = getShareMessage(context, orderModel.getTickets());
            }

            Intent shareIntent = new Intent()
                    .putExtra(Intent.EXTRA_TEXT, shareMessage)
                    .setAction(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .setComponent(new ComponentName(
                            packageName, resolveInfo.activityInfo.name));
            intentList.add(new LabeledIntent(
                    shareIntent, packageName, resolveInfo.loadLabel(pm), resolveInfo.icon));
        }
        LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);

        Intent intentChooser = Intent.createChooser(intent, context.getString(R.string.confirmation_share_selector_title));
        intentChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);

        return intentChooser;
    }

    /**
     * Needs at least one ticket. Date and departure come from the first ticket and arrival from
     * the last, so a connection A to B to C reads from A to C; each line is indented by three
     * spaces and the last has no trailing newline.
     */
    public static String segmentInfo(Context context, List<TicketModel> tickets) {
        return "   " + context.getString(R.string.booking_confirmation_share_travel_date_title) + " " +
                tickets.get(0).getDepartureAt().format(DateTimeFormatter.ISO_LOCAL_DATE) + "\n" +

                "   " + context.getString(R.string.booking_confirmation_share_origin_title) + " " +
                tickets.get(0).getDepartureName() + ", " + tickets.get(0).getDepartureAt().format(timeFormatter) + "\n" +

                "   " + context.getString(R.string.confirmation_share_text_arrival_at) + " " +
                tickets.get(tickets.size()-1).getArrivalName() + ", " + tickets.get(tickets.size()-1).getArrivalAt().format(timeFormatter);
    }

    /**
     * Returns the URL of the first document with MIME type image/png, or null when none matches;
     * ticketUrlPdf does the same for application/pdf.
     */
    public static String ticketUrl(TicketModel ticketModel) {
        for (DocumentModel documentModel : ticketModel.getDocuments()) {
            if ("image/png".equals(documentModel.getMime())) {
                return documentModel.getUrl();
            }
        }
        return null;
    }

    public static String ticketUrlPdf(TicketModel ticketModel) {
        for (DocumentModel documentModel : ticketModel.getDocuments()) {
            if ("application/pdf".equals(documentModel.getMime())) {
                return documentModel.getUrl();
            }
        }
        return null;
    }

    /**
     * True when either a PNG or a PDF link is non-empty.
     */
    public static boolean hasTicketUrl(TicketModel model) {
        return !TextUtils.isEmpty(ticketUrl(model)) || !TextUtils.isEmpty(ticketUrlPdf(model));
    }

    /**
     * Puts the arrival name into the title template wherever the placeholder string appears; a
     * template without the placeholder is returned unchanged.
     */
    public static String createTitle(Context context, String arrivalCityName) {
        String title = context.getString(R.string.confirmation_calendar_event_title);
        String placeHolder = context.getString(R.string.confirmation_calendar_event_title_var);

        if (title.contains(placeHolder)){
            title = title.replace(placeHolder, arrivalCityName);
        }

        return title;
    }

    /**
     * Picks the ticket template when a URL is given and the no-ticket template when it is null,
     * then replaces each placeholder that the template contains. Date-times use the locale's
     * MEDIUM style in the zone the caller passed.
     */
    public static String createDescription(Context context, String url, String departureName, ZonedDateTime departureDateTime, String departurePlatform, String legTransportName, String arrivalName, ZonedDateTime arrivalDateTime, String arrivalPlatform) {
        String urlPlaceholder = context.getString(R.string.share_trip_to_calendar_var1);
        String departurePlaceholder = context.getString(R.string.share_trip_to_calendar_var2);
        String arrivalPlaceholder = context.getString(R.string.share_trip_to_calendar_var3);
        String description = url == null ? context.getString(R.string.share_trip_to_calendar_text_no_ticket) : context.getString(R.string.share_trip_to_calendar_text);

        if (description.contains(urlPlaceholder)){
            description = description.replace(urlPlaceholder, url);
        }

        if (description.contains(departurePlaceholder)){
            // The departure text is the name, the date-time, the platform label and value when a
            // platform is given, then a comma and the transport name, e.g. "Name dt P 3, T". With
            // no platform the empty part leaves a space before the comma.
            description = description.replace(departurePlaceholder, departureName + " " + DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM).format(departureDateTime) + " " + (departurePlatform == null ? "" : context.getString(R.string.share_trip_to_calendar_platform_text) + " " + departurePlatform) + ", " + legTransportName);
        }

        if (description.contains(arrivalPlaceholder)){
            // The arrival text follows the same pattern but ends with a comma and a space and has
            // no transport name.
            description = description.replace(arrivalPlaceholder, arrivalName + " " + DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM).format(arrivalDateTime) + " " + (arrivalPlatform == null ? "" : context.getString(R.string.share_trip_to_calendar_platform_text) + " " + arrivalPlatform) + ", ");
        }

        return description;
    }

    /**
     * Builds an ACTION_EDIT intent for a single calendar event item; the extra keys are the ones
     * the platform calendar reads for title, description, and start and end times in epoch
     * milliseconds.
     */
    public static Intent createIntent(String title, String description, Long startTime, Long endTime) {
        Intent calendarIntent = new Intent(Intent.ACTION_EDIT);
        calendarIntent.setType("vnd.android.cursor.item/event");
        calendarIntent.putExtra("title", title);
        calendarIntent.putExtra("description", description);
        calendarIntent.putExtra("beginTime", startTime);
        calendarIntent.putExtra("endTime", endTime);

        return calendarIntent;
    }
}
