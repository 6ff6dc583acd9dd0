/*
 * Holds the service endpoints as public static strings, so any class can read them without an
 * instance. Each value is resolved once, when the class is initialised, by System.getProperty,
 * whose fallback is used only when the property is absent. The fields are not final, so assigning
 * one changes the value for every later read, while code that copied a value earlier keeps the old
 * one. The property names all share the bita.url. prefix followed by the field's name, with an
 * underscore where the field uses camel case.
 */
package app.utils;

/**
 * The one place for the addresses of the report PDF server, the e-mail server and the weather
 * service. Each field
 * starts from the system property named beside it, else from the address the app was built with;
 * a test or a run may set the property (before this class loads) or the field itself to point
 * the app at a server on this machine.
 */
public final class ReportServers {
    /** PdfPreview: the report address handed to loadReport. */
    public static String reportar = System.getProperty("bita.url.reportar", "https://report-service.example/reportar");
    /** ReportCreateAction: the report PDF is posted for and downloaded from here. */
    public static String reportes = System.getProperty("bita.url.reportes", "https://reports.example/reportar");
    /** DownloadFailureHandler / DownloadRetryHandler: the retries after a failed download. */
    public static String reintentos = System.getProperty("bita.url.reintentos", "https://server.example/reportar");
    /** ReportGenerationCallback: web version of a report, opened when no PDF came; the id follows. */
    public static String reporteWeb = System.getProperty("bita.url.reporte_web", "https://reports.example/reportar2/");
    /** ReportGenerationCallback and Quota: notice of a failed generation, of a user over the report quota. */
    public static String avisos = System.getProperty("bita.url.avisos", "https://discord.com/api/webhooks/WEBHOOK_ID/WEBHOOK_TOKEN");
    /** PdfPreview.enviar: e-mail the report. */
    public static String enviar = System.getProperty("bita.url.enviar", "https://send-service.example/enviar");

    /** Upload workers (UploadSuccessListener, UploadJobWorker, ...): host of the Storage download URLs they build. */
    public static String storage = System.getProperty("bita.url.storage", "https://firebasestorage.googleapis.com");

    /** ClimaLoader: the day's hourly weather for an entry. */
    public static String clima = System.getProperty("bita.url.clima", "https://backend.example/clima");

    /** UserSubscription.verify: the licence check of a purchase. */
    public static String verificar = System.getProperty("bita.url.verificar", "http://functions.example:5000/project-id-placeholder/us-central1/verificarSubscripcion");
    /** RecordFailureListener: notice of a purchase that could not be recorded. */
    public static String pagosAvisos = System.getProperty("bita.url.pagos_avisos", "https://hooks.slack.com/services/YOUR/WEBHOOK/PATH");

    /**
     * The private constructor prevents instances; the class only holds static fields, each read as
     * ReportServers.name.
     */
    private ReportServers() {
    }
}
