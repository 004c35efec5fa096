/*
 * Builds the intents and text used after a booking: a calendar event intent, a plain-text share
 * message and a share chooser. Calendar intents come from the first ticket of an order, or from
 * the first trip when the order has no tickets. Both paths fill a localized title and description
 * from string resources, swapping placeholder tokens for station names, times, platforms and a PDF
 * link, and pack them into an ACTION_EDIT intent. The share message lists the first ticket, then
 * the remaining tickets as a return section, then any PDF links.
 */
package fenrivik.common.helpers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import fenrivik.common.R;
import fenrivik.model.DocumentModel;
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
     * 24-hour clock with a two-digit hour and minute, so five past seven in the evening prints as
     * 19:05; segmentInfo uses it for departure and arrival times.
     */
    public static final DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm");

    @NonNull
    public static Intent getCalendarIntent(Context context, OrderModel orderModel, List<TripModel> tripModels) {
        // An order with at least one ticket takes the order path. An empty ticket list falls back
        // to the trip list, which must then hold at least one trip or get(0) throws.
        return orderModel.getTickets().size() > 0 ? getCalendarIntent(context, orderModel) : getCalendarIntent(context, tripModels);
    }

    /**
     * Reads the first trip, its first sorted segment and that segment's first leg, so an empty
     * list at any level throws IndexOutOfBoundsException. The null link and null platforms make
     * the description use the no-ticket text with no platform wording.
     */
    public static Intent getCalendarIntent(Context context, List<TripModel> tripModels) {
        TripModel tripModel = tripModels.get(0);
        String departureAt = tripModel.getDepartureName();
        // atZoneSimilarLocal keeps the clock reading and only swaps the zone, so a 10:00 departure
        // still shows as 10:00 in the description on a device set to another zone.
        ZonedDateTime departureAtTime = tripModel.getDepartureAt().atZoneSimilarLocal(ZoneId.systemDefault());
        SegmentModel segmentModel = tripModel.getSortedSegments().get(0);
        String transport = segmentModel.getLegs().get(0).getTransportName();
        String arrivalAt = tripModel.getArrivalName();
        ZonedDateTime arrivalAtTime = tripModel.getArrivalAt().atZoneSimilarLocal(ZoneId.systemDefault());

        String title = createTitle(context, tripModel.getArrivalName());
        String description = createDescription(context, null, departureAt, departureAtTime, null,
                transport, arrivalAt, arrivalAtTime, null);

        // Epoch seconds times 1000 gives the milliseconds the calendar extras take and drops any
        // fraction of a second: 1,700,000,000 s becomes 1,700,000,000,000 ms.
        return createIntent(title, description, tripModel.getDepartureAt().toInstant().getEpochSecond() * 1000,
                tripModel.getArrivalAt().toInstant().getEpochSecond() * 1000);
    }

    public static Intent getCalendarIntent(Context context, OrderModel orderModel) {
        // Only the first ticket and its first leg feed the event; later tickets in the order are
        // not read here.
        TicketModel ticket = orderModel.getTickets().get(0);
        String transport = ticket.getLegs().get(0).getTransportName();
        String departureAt = ticket.getDepartureName();
        String departureAtPlatform = ticket.getDepartureMetadata();
        ZonedDateTime departureAtTime = ticket.getDepartureAt().atZoneSimilarLocal(ZoneId.systemDefault());
        String arrivalAt = ticket.getArrivalName();
        String arrivalAtPlatform = ticket.getArrivalMetadata();
        ZonedDateTime arrivalAtTime = ticket.getArrivalAt().atZoneSimilarLocal(ZoneId.systemDefault());
        // Only a PDF document counts. When there is none this is null, and createDescription
        // switches to the no-ticket text.
        String ticketUrl = ticketUrlPdf(ticket);

        String title = createTitle(context, ticket.getArrivalName());
        String description = createDescription(context, ticketUrl, departureAt, departureAtTime, departureAtPlatform,
                transport, arrivalAt, arrivalAtTime, arrivalAtPlatform);

        // Begin and end come from the ticket's own instants, not the rezoned times above, so the
        // event starts and ends at the real time.
        return createIntent(title, description, ticket.getDepartureAt().toInstant().getEpochSecond() * 1000,
                ticket.getArrivalAt().toInstant().getEpochSecond() * 1000);
    }

    @NonNull
    public static String getShareMessage(Context context, List<TicketModel> tickets) {
        if (tickets.isEmpty()) {
            return context.getString(R.string.confirmation_share_text);
        } else {
            StringBuilder message = new StringBuilder()
                    .append(context.getString(R.string.booking_confirmation_share_data_title))
                    .append("\n\n")
                    .append(segmentInfo(context, tickets.subList(0, 1)))
                    .append("\n\n");

            // A second section, for the tickets after the first, is added only when there is more
            // than one ticket.
            if (tickets.size() > 1) {
                message.append(context.getString(R.string.confirmation_share_text_back_trip))
                        .append("\n\n")
                        .append(segmentInfo(context, tickets.subList(1, tickets.size())))
                        .append("\n\n");
            }
            List<String> ticketsUrls = new ArrayList<>();

            for (TicketModel ticket : tickets) {
                // hasTicketUrl accepts either a PNG or a PDF link, but only the PDF link is
                // collected, so a ticket that has only a PNG adds nothing here.
                if (hasTicketUrl(ticket)) {
                    String ticketUrl = ticketUrlPdf(ticket);
                    if(ticketUrl != null && !ticketUrl.isEmpty()){
                        ticketsUrls.add(ticketUrl);

                    }

                }
            }

            // One link gets the single-download label. Two or more get another label and one link
            // per line. With none, no download part is added and the message ends with two
            // newlines.
            if (ticketsUrls.size() == 1) {
                message.append(context.getString(R.string.confirmation_share_text_download_ticket));
                message.append("\n");
                message.append(ticketsUrls.get(0));
            } else if (ticketsUrls.size() > 1) {
                message.append(context.getString(R.string.ticket_detail_share_download_link));
                message.append("\n");
                message.append(TextUtils.join("\n", ticketsUrls));
            }

            return message.toString();
        }
    }

    public static Intent getChooserIntent(Context context, OrderModel orderModel) {
        PackageManager pm = context.getPackageManager();

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        // Lists every activity that accepts plain-text ACTION_SEND; the loop turns each one into
        // its own explicit, labelled intent.
        List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);

        List<LabeledIntent> cleanIntents = new ArrayList<>();
        for (ResolveInfo info : resInfo) {
            String packageName = info.activityInfo.packageName;

            // Facebook targets get only the site link instead of the full message
            String message;
            if (packageName.contains("facebook")) {
                message = "https://www.travel-app.example";
            } else {
                message = getShareMessage(context, orderModel.getTickets());
            }

            Intent cleanIntent = new Intent()
                    .putExtra(Intent.EXTRA_TEXT, message)
                    .setAction(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .setComponent(new ComponentName(packageName, info.activityInfo.name));
            cleanIntents.add(new LabeledIntent(cleanIntent, packageName, info.loadLabel(pm), info.icon));
        }

        LabeledIntent[] cleanIntentsArray = cleanIntents.toArray(new LabeledIntent[cleanIntents.size()]);
        // The chooser is built on sendIntent, which carries no text extra. The labelled intents
        // passed as EXTRA_INITIAL_INTENTS carry the messages.
        Intent chooserIntent = Intent.createChooser(sendIntent, context.getString(R.string.confirmation_share_selector_title));
        return chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cleanIntentsArray);
    }

    /**
     * Builds three indented lines: the first ticket's travel date in ISO year-month-day form, the
     * first ticket's origin with its HH:mm time, and the last ticket's destination with its HH:mm
     * time. An empty list throws at get(0).
     */
    public static String segmentInfo(Context context, List<TicketModel> ticketsInfos) {
        return "   "
                + context.getString(R.string.booking_confirmation_share_travel_date_title) + " "
                + ticketsInfos.get(0).getDepartureAt().format(DateTimeFormatter.ISO_LOCAL_DATE)
                + "\n   "
                + context.getString(R.string.booking_confirmation_share_origin_title)
                + " " + ticketsInfos.get(0).getDepartureName()
                + ", " + ticketsInfos.get(0).getDepartureAt().format(timeFormatter)
                + "\n   "
                + context.getString(R.string.confirmation_share_text_arrival_at)
                + " " + ticketsInfos.get(ticketsInfos.size() - 1).getArrivalName()
                + ", " + ticketsInfos.get(ticketsInfos.size() - 1).getArrivalAt().format(timeFormatter);
    }

    public static String ticketUrl(TicketModel ticket) {
        for (DocumentModel document : ticket.getDocuments()) {
            // Exact, case-sensitive MIME match: the first PNG document wins, and null means there
            // is none.
            if ("image/png".equals(document.getMime())) {
                return document.getUrl();
            }
        }
        return null;
    }

    public static String ticketUrlPdf(TicketModel ticket) {
        for (DocumentModel document : ticket.getDocuments()) {
            if ("application/pdf".equals(document.getMime())) {
                return document.getUrl();
            }
        }

        return null;
    }

    public static boolean hasTicketUrl(TicketModel ticket) {
        // TextUtils.isEmpty treats null and empty the same way, so one non-empty PNG or PDF link
        // is enough.
        return !TextUtils.isEmpty(ticketUrl(ticket)) || !TextUtils.isEmpty(ticketUrlPdf(ticket));
    }

    public static String createTitle(Context context, String arrivalAt) {
        String title = context.getString(R.string.confirmation_calendar_event_title);
        String titleVar = context.getString(R.string.confirmation_calendar_event_title_var);

        // String.replace swaps every occurrence of the placeholder token for the arrival name; a
        // template without the token is returned as it is.
        if (title.contains(titleVar)) {
            return title.replace(titleVar, arrivalAt);
        }

        return title;
    }

    public static String createDescription(Context context, String ticketUrl, String departureAt,
                                            ZonedDateTime departureAtTime, String departureAtPlatform,
                                            String transport, String arrivalAt,
                                            ZonedDateTime arrivalAtTime, String arrivalAtPlatform) {

        String ticketPlaceholder = context.getString(R.string.share_trip_to_calendar_var1);
        String departurePlaceholder = context.getString(R.string.share_trip_to_calendar_var2);
        String arrivalPlaceholder = context.getString(R.string.share_trip_to_calendar_var3);
        String text;

        // A null link selects the template for an order without a ticket file. Any non-null link,
        // even an empty one, selects the full template.
        if (ticketUrl == null) {
            text = context.getString(R.string.share_trip_to_calendar_text_no_ticket);
        } else {
            text = context.getString(R.string.share_trip_to_calendar_text);
        }

        if (text.contains(ticketPlaceholder)) {
            text = text.replace(ticketPlaceholder, ticketUrl);
        }

        if (text.contains(departurePlaceholder)) {
            // The departure part reads the name, the medium localized date-time in the default
            // locale, the optional platform label and value, then a comma and the transport. With
            // no platform, a lone space sits before the comma.
            text = text.replace(departurePlaceholder, departureAt + " "
                    + DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM).format(departureAtTime)
                    + " " + (departureAtPlatform == null ? "" : context.getString(R.string.share_trip_to_calendar_platform_text) + " " + departureAtPlatform) + ", " + transport);
        }

        // The arrival part ends with ", ". Text without arrivalPlaceholder is returned unchanged.
        return text.contains(arrivalPlaceholder) ? text.replace(arrivalPlaceholder, arrivalAt + " "
                + DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM).format(arrivalAtTime)
                + " " + (arrivalAtPlatform == null ? "" : context.getString(R.string.share_trip_to_calendar_platform_text) + " " + arrivalAtPlatform) + ", ") : text;
    }

    /**
     * ACTION_EDIT with the calendar event item type is handled by an app that edits events. The
     * title, description and begin and end times in milliseconds travel as extras.
     */
    public static Intent createIntent(String title, String description, Long beginTime, Long endTime) {
        Intent calendarIntent = new Intent(Intent.ACTION_EDIT);
        calendarIntent.setType("vnd.android.cursor.item/event");

        calendarIntent.putExtra(CalendarContract.Events.TITLE, title).putExtra(CalendarContract.Events.DESCRIPTION, description);
        calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime);
        calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);

        return calendarIntent;
    }
}
