// Stand-in for the app's weather service (https://backend.example/clima), for local runs and tests.
// POST /clima with the day's Entrada as JSON answers {"results": [Clima, ...]}: one record per hour
// of that day (hora 0..23, fecha yyyy-MM-dd), computed from the entry's date (fecha, epoch ms) and
// the project's place (proyecto.location.coords = [lng, lat]). Plain Node, no packages.
// Start: node stubs/weather-server/server.js --port 0   (prints "listening on http://127.0.0.1:N")
'use strict';
const http = require('http');

const arg = (name, def) => {
  const i = process.argv.indexOf('--' + name);
  return i > 0 ? process.argv[i + 1] : def;
};

// Daily mean temperature falls with latitude and follows the season of that hemisphere.
function hourly(entrada) {
  const when = new Date(Number(entrada.fecha) || Date.now());
  const coords = (((entrada.proyecto || {}).location || {}).coords) || [0, 0];
  const lat = Number(coords[1]) || 0;
  const lng = Number(coords[0]) || 0;
  const start = Date.UTC(when.getUTCFullYear(), 0, 1);
  const day = Math.floor((when.getTime() - start) / 86400000);
  const season = Math.cos(2 * Math.PI * (day - 196) / 365) * (lat >= 0 ? 1 : -1);
  const mean = 28 - Math.abs(lat) * 0.4 + season * Math.min(Math.abs(lat), 45) * 0.25;
  const fecha = when.toISOString().slice(0, 10);
  // The sky of the day comes from the day and the place, so the same request gets the same answer.
  const skies = ['clear sky', 'few clouds', 'scattered clouds', 'light rain'];
  const seed = Math.abs(Math.round(day * 7 + lat * 13 + lng * 3));
  const results = [];
  for (let hora = 0; hora < 24; hora++) {
    const swing = -Math.cos(2 * Math.PI * (hora - 3) / 24) * 5;
    const descripcion = skies[(seed + Math.floor(hora / 6)) % skies.length];
    const rain = descripcion === 'light rain';
    results.push({
      descripcion,
      fecha,
      hora,
      temperatura: Math.round((mean + swing) * 10) / 10,
      humedad_relativa: Math.round((rain ? 85 : 60) - swing * 2),
      viento: Math.round((8 + 6 * Math.sin(2 * Math.PI * hora / 24)) * 10) / 10,
    });
  }
  return results;
}

const server = http.createServer((req, res) => {
  let body = '';
  req.on('data', (chunk) => { body += chunk; });
  req.on('end', () => {
    if (req.method !== 'POST' || !req.url.startsWith('/clima')) {
      res.writeHead(404, { 'Content-Type': 'application/json' });
      return res.end('{"error":"not found"}');
    }
    let entrada;
    try {
      entrada = JSON.parse(body || '{}');
    } catch (e) {
      res.writeHead(400, { 'Content-Type': 'application/json' });
      return res.end('{"error":"invalid json"}');
    }
    console.error('clima', entrada._id || '', entrada.short_fecha || '');
    res.writeHead(200, { 'Content-Type': 'application/json' });
    res.end(JSON.stringify({ results: hourly(entrada) }));
  });
});

server.listen(Number(arg('port', process.env.PORT || 3001)), '127.0.0.1', () => {
  console.log('weather-server listening on http://127.0.0.1:' + server.address().port);
});
for (const sig of ['SIGINT', 'SIGTERM']) process.on(sig, () => process.exit(0));
