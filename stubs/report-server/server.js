// Stand-in for the app's report services, for local runs and tests (the real ones cannot be had):
//   POST /reportar {entrada, empresa?}       -> 200, the day's report as a PDF (npm pdfkit; content
//        streams left uncompressed): company, project, date, person in charge, weather, notes,
//        labour, photos' names, signature. (report-service.example, reports.example, server.example)
//   POST /enviar {entrada, empresa?, uid?}   -> writes the e-mail it is asked to send (To, Subject,
//        the report PDF attached) as one .eml file into the outbox folder; answers 200 {"ok":true}.
//        (send-service.example)
//   GET /status                              -> {"hits": {path: count}, "outbox": folder}
// Start: cd stubs/report-server && npm ci && node server.js --port 3002 [--outbox DIR]
// (default outbox: a new temp folder). Prints "listening on http://127.0.0.1:N" first on stdout.
'use strict';
const fs = require('fs');
const os = require('os');
const path = require('path');
const http = require('http');
const PDFDocument = require('pdfkit');

const arg = (name, def) => {
  const i = process.argv.indexOf('--' + name);
  return i > 0 ? process.argv[i + 1] : def;
};
const outbox = arg('outbox') || fs.mkdtempSync(path.join(os.tmpdir(), 'outbox-'));
fs.mkdirSync(outbox, { recursive: true });
const hits = {};

function pdf(entrada, empresa) {
  const proyecto = entrada.proyecto || {};
  const company = empresa || proyecto.empresa || {};
  const doc = new PDFDocument({ compress: false, size: 'A4', margin: 50 });
  const parts = [];
  doc.on('data', (c) => parts.push(c));
  const done = new Promise((resolve) => doc.on('end', () => resolve(Buffer.concat(parts))));
  const head = (t) => doc.moveDown().font('Helvetica-Bold').fontSize(13).text(t).font('Helvetica').fontSize(10);
  doc.font('Helvetica-Bold').fontSize(18).text(company.descripcion || 'Bitacora de obra');
  doc.font('Helvetica').fontSize(10).text([company.direccion, company.telefono].filter(Boolean).join(' - '));
  head('Proyecto: ' + (proyecto.descripcion || ''));
  doc.text('Fecha: ' + new Date(Number(entrada.fecha) || Date.now()).toISOString().slice(0, 10));
  const r = proyecto.responsable || {};
  doc.text('Responsable: ' + [r.nombres, r.apellidos].filter(Boolean).join(' ') + (r.email ? ' <' + r.email + '>' : ''));
  if (entrada.descripcion) doc.text(entrada.descripcion);
  head('Clima');
  for (const c of entrada.informacion_climatica || []) {
    doc.text(`${c.hora}:00  ${c.descripcion}, ${c.temperatura} C, humedad ${c.humedad_relativa}%, viento ${c.viento} km/h`);
  }
  head('Notas');
  for (const n of entrada.notas || []) {
    doc.font('Helvetica-Bold').text(`${n.titulo || ''} (${n.tipo || ''})`).font('Helvetica').text(n.descripcion || '');
    for (const f of n.fotos || []) doc.text('  Foto: ' + name(f));
  }
  head('Mano de obra, materiales y equipos');
  for (const c of entrada.contratistas || []) {
    doc.text(`${c.descripcion}: cantidad ${c.cantidad}, ${c.horas} h, precio ${c.precio}`);
  }
  head('Fotos');
  for (const f of entrada.fotos || []) doc.text(name(f));
  const firma = ((entrada.firma || {}).fotos || []).map(name);
  if (firma.length) head('Firma').text(firma.join(', '));
  doc.end();
  return done;
}

const name = (f) => f.descripcion || path.basename(String(f.url || '').split('?')[0]) || f._id || '';

async function email(body) {
  const e = body.entrada || {};
  const p = e.proyecto || {};
  const to = (p.destinatarios || []).map((d) => d.email).filter(Boolean);
  if (!to.length && p.responsable && p.responsable.email) to.push(p.responsable.email);
  const subject = `Reporte diario ${p.descripcion || ''} ${e.short_fecha || ''}`.trim();
  const report = (await pdf(e, body.empresa)).toString('base64').replace(/.{76}/g, '$&\r\n');
  const b = 'report-' + Date.now();
  const eml = [`To: ${to.join(', ')}`, `Subject: ${subject}`, `X-Uid: ${body.uid || ''}`, 'MIME-Version: 1.0',
    `Content-Type: multipart/mixed; boundary="${b}"`, '', `--${b}`, 'Content-Type: text/plain; charset=utf-8', '',
    `Se adjunta el reporte del ${e.short_fecha || ''}.`, `--${b}`, 'Content-Type: application/pdf',
    'Content-Transfer-Encoding: base64', `Content-Disposition: attachment; filename="reporte-${e._id || 'dia'}.pdf"`, '',
    report, `--${b}--`, ''].join('\r\n');
  const file = path.join(outbox, `${Date.now()}-${e._id || 'reporte'}.eml`);
  fs.writeFileSync(file, eml);
  return file;
}

const server = http.createServer((req, res) => {
  let body = '';
  req.on('data', (chunk) => { body += chunk; });
  req.on('end', async () => {
    const route = req.url.split('?')[0];
    hits[route] = (hits[route] || 0) + 1;
    const json = (status, o) => { res.writeHead(status, { 'Content-Type': 'application/json' }); res.end(JSON.stringify(o)); };
    try {
      if (req.method === 'GET' && route === '/status') return json(200, { hits, outbox });
      if (req.method !== 'POST') return json(404, { error: 'not found' });
      const data = JSON.parse(body || '{}');
      if (route.endsWith('/reportar')) {
        const out = await pdf(data.entrada || {}, data.empresa);
        console.error('reportar', (data.entrada || {})._id, out.length, 'bytes');
        res.writeHead(200, { 'Content-Type': 'application/pdf', 'Content-Length': out.length });
        return res.end(out);
      }
      if (route.endsWith('/enviar')) {
        console.error('enviar ->', await email(data));
        return json(200, { ok: true });
      }
      json(404, { error: 'not found' });
    } catch (e) {
      console.error(e);
      json(400, { error: String(e.message || e) });
    }
  });
});

server.listen(Number(arg('port', process.env.PORT || 3002)), '127.0.0.1', () => {
  console.log('report-server listening on http://127.0.0.1:' + server.address().port);
});
for (const sig of ['SIGINT', 'SIGTERM']) process.on(sig, () => process.exit(0));
