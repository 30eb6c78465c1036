/*
 * Validates alarm input, loads the chosen request with an Alarm payload and hands it to the
 * scheduler. Responses come back through listener objects that the constructor registers on each
 * request. The main listeners forward results through runAsync to the add, list or delete callback
 * set by the caller. The fallback listeners report through fallbackNotifier on the calling thread.
 * Callbacks are checked only on the validation-error path, in listAlarms and when saveAlarm gets
 * null.
 */
package e.a.a.a.alarm;

import app.alarm.list.AlarmListCallback;
import app.alarm.list.AlarmListResultCallback;
import app.alarm.list.FcmAlarmListRequest;
import app.alarm.model.Alarm;
import app.alarm.model.AlarmField;
import app.alarm.model.AlarmMessage;
import app.alarm.model.AlarmMessageHandler;
import app.alarm.model.AlarmType;
import app.alarm.model.AlertCondition;
import app.mirovel.core.MirovelCore;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.AsyncBase;
import app.trade.config.AppInfo;
import alarm.model.AlarmCaseType;
import com.mirovel.android.core.configuration.model.Symbol;
import e.a.a.a.a0.number.FNumber;
import e.a.a.a.y.a.a.alarmadd.AddRequestCallback;
import e.a.a.a.y.a.a.alarmadd.AlarmAddCallbacks;
import e.a.a.a.y.a.a.alarmadd.AlarmAddRequest;
import e.a.a.a.y.a.a.alarmdelete.AlarmDeleteListener;
import e.a.a.a.y.a.a.alarmdelete.AlarmDeleteRequest;
import e.a.a.a.y.a.a.alarmdelete.DeleteRequestCallback;

import java.util.ArrayList;
import java.util.List;

public class AlarmPresenter extends AsyncBase {

    /**
     * Runs a request with executeRequest after its payload has been set through onFinished.
     */
    protected RequestScheduler eventBus;
    protected AlarmAddRequest priceStore;
    protected AlarmAddRequest priceFallbackStore;
    protected AlarmAddRequest newsStore;
    protected AlarmAddRequest newsFallbackStore;
    protected AlarmAddRequest signalStore;
    protected AlarmAddRequest signalFallbackStore;
    protected FcmAlarmListRequest listStore;
    protected AlarmDeleteRequest deleteStore;
    protected AlarmAddCallbacks addCallback;
    protected AlarmListCallback listCallback;
    protected AlarmDeleteListener deleteCallback;
    private AlarmMessageHandler fallbackNotifier;

    /**
     * A plain success reaches onSuccessWithMessage with the fixed price-added text. A
     * server-message response goes to onServerError with the message, or with the default
     * price-error text when the message is null or empty.
     */
    protected AddRequestCallback priceAddListener = new AddRequestCallback() {
        @Override
        public void onSuccess(ResponseInfo info, Alarm requestSnapshot) {
            runAsync(() -> addCallback.onSuccessWithMessage(info, requestSnapshot, "Fiyat alarmı eklendi."));
        }

        @Override
        public void onSuccessWithMessage(final ResponseInfo info, final Alarm requestSnapshot, final String message) {
            runAsync(() -> addCallback.onServerError(info, message == null || message.isEmpty() ? "Fiyat alarmı kurulurken bir hata oluştu." : message));
        }

        @Override
        public void onError(final UploadSnapshot requestSnapshot) {
            runAsync(() -> addCallback.onError(requestSnapshot));
        }
    };

    /**
     * Success and server-message responses build an AlarmMessage whose flag is true for success
     * and false for a message. They go to onAlarmUpdated without runAsync, while errors still go
     * to addCallback through runAsync.
     */
    protected AddRequestCallback priceFallbackListener = new AddRequestCallback() {
      @Override
      public void onSuccess(ResponseInfo info, Alarm requestSnapshot) {
          fallbackNotifier.onAlarmUpdated(new AlarmMessage(true, info, "Fiyat alarmı eklendi."));
      }
      @Override
      public void onSuccessWithMessage(final ResponseInfo info, final Alarm requestSnapshot, final String message) {
          fallbackNotifier.onAlarmUpdated(new AlarmMessage(false, info, message == null || message.isEmpty() ? "Fiyat alarmı kurulurken bir hata oluştu." : message));
      }
      @Override
      public void onError(final UploadSnapshot requestSnapshot) {
          runAsync(() -> addCallback.onError(requestSnapshot));
      }
    };

    /**
     * News results go to onSuccessResponse and onResponse. An empty or null server message is
     * replaced with the default news-error text.
     */
    protected AddRequestCallback newsAddListener = new AddRequestCallback() {
        @Override
        public void onSuccess(ResponseInfo info, Alarm requestSnapshot) {
            runAsync(() -> addCallback.onSuccessResponse(info, "Haber alarmı eklendi."));
        }

        @Override
        public void onSuccessWithMessage(final ResponseInfo info, final Alarm requestSnapshot, final String message) {
            runAsync(() -> addCallback.onResponse(info, message == null || message.isEmpty() ? "Haber alarmı kurulurken bir hata oluştu." : message));
        }

        @Override
        public void onError(final UploadSnapshot requestSnapshot) {
            runAsync(() -> addCallback.onError(requestSnapshot));
        }
    };

    /**
     * Same shape as the price fallback but reports through onAlarmAdded, with the news texts.
     */
    protected AddRequestCallback newsFallbackListener = new AddRequestCallback() {
        @Override
        public void onSuccess(ResponseInfo info, Alarm requestSnapshot) {
            fallbackNotifier.onAlarmAdded(new AlarmMessage(true, info, "Haber alarmı eklendi."));
        }

        @Override
        public void onSuccessWithMessage(final ResponseInfo info, final Alarm requestSnapshot, final String message) {
            fallbackNotifier.onAlarmAdded(new AlarmMessage(false, info,  message == null || message.isEmpty() ? "Haber alarmı kurulurken bir hata oluştu." : message));
        }
        @Override
        public void onError(final UploadSnapshot requestSnapshot) {
            runAsync(() -> addCallback.onError(requestSnapshot));
        }
    };
    /**
     * Signal results go to onCancelled for success and to onTimeout for a server message, again
     * with a default text when the message is empty.
     */
    protected AddRequestCallback signalAddListener = new AddRequestCallback() {
        @Override
        public void onSuccess(ResponseInfo info, Alarm requestSnapshot) {
            runAsync(() -> addCallback.onCancelled(info, "Sinyal alarmı eklendi."));

        }
        @Override
        public void onSuccessWithMessage(final ResponseInfo info, final Alarm requestSnapshot, final String message) {
            runAsync(() -> addCallback.onTimeout(info, message == null || message.isEmpty() ? "Sinyal alarmı kurulurken bir hata oluştu." : message));
        }
        @Override
        public void onError(final UploadSnapshot requestSnapshot) {
            runAsync(() -> addCallback.onError(requestSnapshot));
        }
    };

    /**
     * Signal fallback results are reported through onAlarmRemoved, with true for success and false
     * for a server message.
     */
    protected AddRequestCallback signalFallbackListener = new AddRequestCallback() {
        @Override
        public void onSuccess(ResponseInfo info, Alarm requestSnapshot) {
            fallbackNotifier.onAlarmRemoved(new AlarmMessage(true, info, "Sinyal alarmı eklendi."));
        }
        @Override
        public void onSuccessWithMessage(final ResponseInfo info, final Alarm requestSnapshot, final String message) {
            fallbackNotifier.onAlarmRemoved(new AlarmMessage(false, info, message == null || message.isEmpty() ? "Sinyal alarmı kurulurken bir hata oluştu." : message));
        }
        @Override
        public void onError(final UploadSnapshot requestSnapshot) {
            runAsync(() -> addCallback.onError(requestSnapshot));
        }
    };


    /**
     * Success goes through the overridable notifyAlarmsLoaded. The other two outcomes call
     * listCallback directly through runAsync.
     */
    protected AlarmListResultCallback alarmListListener = new AlarmListResultCallback() {
        @Override
        public void onSuccess(ResponseInfo info, List<Alarm> alarms) {
        notifyAlarmsLoaded(info, alarms);
        }
        @Override
        public void onError(ResponseInfo info, String errorMessage) {
            runAsync(() -> listCallback.onError(info, errorMessage));

        }
        @Override
        public void onFailure(UploadSnapshot requestSnapshot) {
            runAsync(() -> listCallback.onFailure(requestSnapshot));
        }
    };

    /**
     * onSuccess forwards its third argument as the message to deleteCallback.onSuccessWithMessage.
     * onSuccessWithMessage goes through deleteAlarm, which reports only info through
     * deleteCallback.onSuccess.
     */
    protected DeleteRequestCallback alarmDeleteListener = new DeleteRequestCallback() {
        @Override
        public void onSuccess(ResponseInfo info, Alarm alarm, String errorMessage) {
            runAsync(() -> deleteCallback.onSuccessWithMessage(info, errorMessage));
        }

        @Override public void onSuccessWithMessage(ResponseInfo info, Alarm alarm, String errorMessage)
        {
            deleteAlarm(info);
        }


        @Override
        public void onError(UploadSnapshot requestSnapshot) {
            runAsync(() -> deleteCallback.onError(requestSnapshot));
        }
    };

    /**
     * Registers each listener on its own request, so a result is routed by which request produced
     * it. A null store fails at its setCallback call. The config argument is not kept.
     */
    protected AlarmPresenter(RequestScheduler eventBus, AppInfo config, AlarmAddRequest priceStore, AlarmAddRequest newsStore, AlarmAddRequest signalStore, AlarmAddRequest priceFallbackStore, AlarmAddRequest newsFallbackStore, AlarmAddRequest signalFallbackStore, FcmAlarmListRequest listStore, AlarmDeleteRequest deleteStore) {
        this.eventBus = eventBus;
        this.priceStore = priceStore;
        this.priceStore.setCallback(priceAddListener);
        this.priceFallbackStore = priceFallbackStore;
        this.priceFallbackStore.setCallback(priceFallbackListener);
        this.signalStore = signalStore;
        this.signalStore.setCallback(signalAddListener);
        this.signalFallbackStore = signalFallbackStore;
        this.signalFallbackStore.setCallback(signalFallbackListener);
        this.newsStore = newsStore;
        this.newsStore.setCallback(newsAddListener);
        this.newsFallbackStore = newsFallbackStore;
        this.newsFallbackStore.setCallback(newsFallbackListener);
        this.listStore = listStore;
        this.listStore.setCallback(alarmListListener);
        this.deleteStore = deleteStore;
        this.deleteStore.setCallback(alarmDeleteListener);
    }

    /**
     * Collects every failing rule rather than stopping at the first. For news alarms only the
     * symbol is checked. Example: a price alarm with a valid symbol, an amount that parses to 0.0
     * and a null condition yields VALUE_NOT_SET and OPERATOR_NOT_SET, plus VALUE_NOT_NUMBER if
     * isValid is false.
     */
    private List<AlarmCaseType> buildValidationErrors(Symbol symbol, AlertCondition condition, boolean onlyNews, FNumber amount) {
        List<AlarmCaseType> errors = new ArrayList<>();
        double parsedValue = amount.getDouble();

        if (!isSymbolValid(symbol))
            errors.add(AlarmCaseType.SYMBOL_NOT_SET);
        if (!onlyNews) {
            if (!amount.isValid())
                errors.add(AlarmCaseType.VALUE_NOT_NUMBER);
            if (parsedValue <= 0.0) {
                errors.add(AlarmCaseType.VALUE_NOT_SET);
            }
            if (condition == null || condition == AlertCondition.NONE)
                errors.add(AlarmCaseType.OPERATOR_NOT_SET);
        }
        return errors;
    }

    /**
     * Throws on the caller's thread rather than inside runAsync, so a missing callback fails at
     * the call site.
     */
    private void checkAddCallback() {
        if (addCallback == null)
            throw new IllegalStateException("FCMAlarmAddCallback can not be null.");
    }

    private void checkDeleteCallback() {
        if (deleteCallback == null)
            throw new IllegalStateException("FCMAlarmDeleteCallback can not be null.");
    }


    private void checkListCallback() {
        if (listCallback == null)
            throw new IllegalStateException("FCMAlarmListCallback can not be null.");
    }

    /**
     * Implemented by AlarmPresenterComponent; each get call constructs a new presenter.
     */
    public interface AlarmPresenterFactory {
        AlarmPresenter get();
    }

    /**
     * Wires a fresh component from the core module and a new AlarmModule on every call, so each
     * presenter gets its own request objects.
     */
    public static AlarmPresenter create() {
        AlarmPresenterComponent.AlarmPresenterComponentBuilder componentBuilder = AlarmPresenterComponent.builder();
        componentBuilder.setAppComponent(MirovelCore.getModule());
        componentBuilder.setModule(new AlarmModule());
        return componentBuilder.build().get();
    }



    /**
     * The payload is set before executeRequest because the request sends whatever onFinished last
     * stored. The delete branch sends a SIGNAL alarm with NONE condition and field and an empty
     * value. Otherwise the value is String.valueOf of the parsed double, for example an amount of
     * "10" becomes "10.0".
     */
    private void sendAlarm(Symbol symbol, AlertCondition condition, AlarmField field, boolean onlyNews, boolean deleting, FNumber amount, AlarmAddRequest store) {
        double parsedAmount = amount.getDouble();
        if (deleting)
            store.onFinished(Alarm.create(symbol, AlertCondition.NONE, AlarmField.NONE, AlarmType.SIGNAL, ""));
        else
            store.onFinished(Alarm.create(symbol, condition, field, onlyNews ? AlarmType.NEWS : AlarmType.PRICE, String.valueOf(parsedAmount)));
        eventBus.executeRequest(store);
    }



    /**
     * Price alarms always watch the LAST field. Invalid input returns without a request after the
     * errors are sent to onAlarmsLoaded.
     */
    public void addPriceAlarm(Symbol symbol, AlertCondition condition, String amount) {
        FNumber amountF=FNumber.of(amount);
        boolean valid = validateAlarm(symbol, condition, false, amountF);
        if (!valid)
            return;
        sendAlarm(symbol, condition,AlarmField.LAST, false, false, amountF, priceStore);
    }

    public void addNewsAlarm(Symbol symbol) {

        // The 0.0 amount never fails validation here, because onlyNews=true skips the value and
        // operator rules.
        FNumber amountF=FNumber.of(0.0);
        boolean valid = validateAlarm(symbol, AlertCondition.NONE,true, amountF);
        if (!valid)
            return;
        sendAlarm(symbol, AlertCondition.NONE,AlarmField.NONE, true, false, FNumber.of(0.0), newsStore);
    }



    /**
     * Throws before sending if no list callback is set, so a response always has somewhere to go.
     */
    public void listAlarms() {
        checkListCallback();
        eventBus.executeRequest(listStore);
    }

    // Returns true when the input is valid; otherwise reports the errors to the add callback
    private boolean validateAlarm(Symbol symbol, AlertCondition condition,  boolean onlyNews, FNumber amount) {
        // The list is final so the lambda below can capture it after this method returns.
        final List<AlarmCaseType> alarmCaseList = buildValidationErrors(symbol, condition, onlyNews, amount);
        boolean missing = alarmCaseList.size() > 0;
        if (missing) {
            // The add callback is required only when there are errors to report; valid input is
            // sent without this check.
            checkAddCallback();
            runAsync(() -> addCallback.onAlarmsLoaded(alarmCaseList));
        }
        return !missing;
    }

    private boolean isSymbolValid(Symbol symbol) {
        // The null checks come before the length checks, and && short-circuits, so a null code
        // never reaches length().
        return symbol != null && symbol.getCode() != null && symbol.getMobileCode() != null && symbol.getCode().length() != 0 && symbol.getMobileCode().length() != 0;
    }

    /**
     * Protected so subclasses can change how a delete success reaches the UI; the base version
     * posts onSuccess through runAsync.
     */
    protected void deleteAlarm(ResponseInfo info) {
        runAsync(() -> deleteCallback.onSuccess(info));
    }

    /**
     * Protected hook for the list success path; the base version posts the list unchanged to
     * listCallback.onSuccess.
     */
    protected void notifyAlarmsLoaded(ResponseInfo info, List<Alarm> alarms) {
        runAsync(() -> listCallback.onSuccess(info, alarms));
    }


    /**
     * A null alarm sends no request and reports onCompleted to the delete callback. A non-null
     * alarm becomes the delete request's payload and is executed, with no callback check on that
     * path.
     */
    public void saveAlarm(Alarm alarm)  {
        if (alarm==null)
        {
            checkDeleteCallback();
            runAsync(() -> deleteCallback.onCompleted());
        }
        else {
            deleteStore.onFinished(alarm);
            eventBus.executeRequest(deleteStore);
        }
    }

    /**
     * The setters store the argument without checks. A null value is only caught later by the
     * check methods on the paths that use them.
     */
    public void setAddCallback(AlarmAddCallbacks callback) {
        addCallback = callback;
    }

    public void setListCallback(AlarmListCallback callback) {
        listCallback = callback;
    }

    public void setDeleteCallback(AlarmDeleteListener listener) {
        deleteCallback = listener;
    }
}
